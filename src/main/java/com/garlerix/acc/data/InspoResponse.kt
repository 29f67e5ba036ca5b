/*
 * Holds a list of InspoItem entries, empty by default.
 */
package com.garlerix.acc.data

data class InspoResponse(val items: List<InspoItem> = emptyList())
