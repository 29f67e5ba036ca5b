/*
 * Groups an invite code, URL and two integer tallies, all defaulted.
 */
package com.garlerix.acc.data

data class InviteResponse(
    val code: String = "",
    val url: String = "",
    val count: Int = 0,
    val points: Int = 0,
)
