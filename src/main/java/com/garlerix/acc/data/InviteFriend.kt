/*
 * Pairs an invited email with a Long creation value, both defaulted.
 */
package com.garlerix.acc.data

data class InviteFriend(val email: String = "", val created: Long = 0)
