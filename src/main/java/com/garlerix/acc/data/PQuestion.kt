/*
 * Holds a question's integer id, text and options, with its type defaulting to likert.
 */
package com.garlerix.acc.data

import com.google.gson.annotations.SerializedName

data class PQuestion(
    val id: Int = 0,
    val text: String = "",
    val options: List<POption> = emptyList(),
    @SerializedName("question_type") val questionType: String = "likert",
)
