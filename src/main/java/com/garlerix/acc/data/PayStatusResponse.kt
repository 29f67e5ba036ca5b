/*
 * Holds a status string and a product string, both defaulting to empty when not given.
 */
package com.garlerix.acc.data

data class PayStatusResponse(
    val status: String = "",
    val product: String = ""
)
