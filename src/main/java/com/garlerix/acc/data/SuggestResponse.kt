/*
 * Reply to the suggest call, holding the suggestion strings.
 */
package com.garlerix.acc.data

data class SuggestResponse(val choices: List<String> = emptyList())
