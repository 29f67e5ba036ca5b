/*
 * Holds the token and email an SMS login returns, with bonus defaulting to 0.
 */
package com.garlerix.acc.data

data class SmsLoginResponse(
    val token: String,
    val email: String,
    val bonus: Int = 0,
)
