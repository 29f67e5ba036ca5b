/*
 * Holds a result's text fields and a map of named Double scores, each defaulting to empty.
 */
package com.garlerix.acc.data

data class PResult(
    val type: String = "",
    val name: String = "",
    val identity: String = "",
    val scores: Map<String, Double> = emptyMap(),
    val summary: String = ""
)
