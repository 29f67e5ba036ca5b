package app.creation

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** 模拟进度：每 1.2s +1。 */
internal class ProgressTicker(private val progress: MutableIntState) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form StatusMessage keys its effect on, `new ProgressTicker(ticks, null)` as the effect's block. */
    constructor(progress: MutableIntState, c: Continuation<*>?) : this(progress)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = ::start.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Never returns; it stops only when its coroutine is cancelled. First tick lands after 1.2s.
     */
    suspend fun start() {
        delay(1200)
        while (true) { progress.intValue += 1; delay(1200) }
    }
}
