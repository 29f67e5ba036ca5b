/*
 * Wraps the InviteFriend list under the friends key, which is empty by default.
 */
package com.garlerix.acc.data

data class FriendsResponse(
    val friends: List<InviteFriend> = emptyList(),
)
