/*
 * Fetches invited friends and stores only their email addresses, in response order.
 */
package app.account2

import androidx.compose.runtime.MutableState
import com.garlerix.acc.data.Api
import com.garlerix.acc.data.FriendsResponse
import com.garlerix.acc.data.runApi

internal suspend fun FriendEmailLoader(fs: MutableState<List<String>>) {
    val r = runApi { Api.service.inviteFriends() }
    // A failed call leaves the list unchanged, and there is no loading flag to reset.
    if (r.isSuccess) fs.value = (r.getOrNull() as FriendsResponse).friends.map { it.email }
}
