/*
 * Holds a title, subtitle and count, with Gson mapping the count from question_count.
 */
package com.garlerix.acc.data

import com.google.gson.annotations.SerializedName

data class PInfo(
    val title: String = "",
    val subtitle: String = "",
    @SerializedName("question_count") val questionCount: Int = 0,
)
