/*
 * Fetches invite details and replaces the state with the whole response.
 */
package app.account2

import androidx.compose.runtime.MutableState
import com.garlerix.acc.data.Api
import com.garlerix.acc.data.InviteResponse
import com.garlerix.acc.data.runApi

// 加载邀请信息
internal suspend fun InviteLoader(inviteState: MutableState<InviteResponse>) {
    val r = runApi { Api.service.invite() }
    // On failure the state keeps its previous value.
    if (r.isSuccess) inviteState.value = r.getOrNull() as InviteResponse
}
