/*
 * Holds a list of PQuestion with optional PInfo; when not given, these default to an empty list
 * and null.
 */
package com.garlerix.acc.data

data class PQuestionsResponse(
    val info: PInfo? = null,
    val questions: List<PQuestion> = emptyList()
)
