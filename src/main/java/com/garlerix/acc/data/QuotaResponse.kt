/*
 * Holds counts, tier and points. Tier defaults to "anon" and email may be null.
 */
package com.garlerix.acc.data

data class QuotaResponse(
    val text: Int = 0,
    val image: Int = 0,
    val video: Int = 0,
    val tier: String = "anon",
    val email: String? = null,
    val points: Int = 0,
)
