package app.account

import androidx.compose.runtime.MutableState
import app.navigation.EffectBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * The login screen's resend countdown, keyed on its value: while it is above zero, one second later
 * it counts down by one (which restarts the effect).
 */
class CountdownEffect(private val countdown: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) :
    EffectBlock {
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        suspend { tick() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun tick() {
        // The state must hold a Number. For example, 60 becomes 59 after one second.
        val left = (countdown.value as Number).toInt()
        // At zero or below nothing is written, so the countdown stops and never goes negative.
        if (left > 0) {
            delay(1000)
            countdown.value = left - 1
        }
    }
}
