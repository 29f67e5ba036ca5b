/*
 * Suspends while the flag stays true, checking every 500 ms for at most 40 rounds, about 20
 * seconds.
 */
package app.account2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// 状态为 true 时轮询（最多 40 次，每次间隔 500ms）
internal suspend fun StatusPoller(ls: MutableState<Boolean>) {
    var i = 0
    while (ls.value && i < 40) {
        delay(500)
        i++
    }
}
