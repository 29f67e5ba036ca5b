/*
 * Reply to an image or video submit; task is the string passed to the matching status poll.
 */
package com.garlerix.acc.data

data class SubmitResponse(
    val task: String = "",
    val paid: Boolean = false,
    val position: Int = 0,
)
