/*
 * Wraps an optional PResult, which stays null when no result is given.
 */
package com.garlerix.acc.data

data class PScoreResponse(
    val result: PResult? = null
)
