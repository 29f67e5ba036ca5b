/*
 * Generation status with nullable url, b64 and error fields and an integer position.
 */
package com.garlerix.acc.data

data class GenStatusResponse(
    val status: String = "",
    val url: String? = null,
    val b64: String? = null,
    val error: String? = null,
    val position: Int = 0,
)
