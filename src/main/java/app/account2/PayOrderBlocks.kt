package app.account2

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.main.AccountViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The recharge flow in the form ChargeAction starts it, `new PayOrderFlow(..., null)` launched as a
 * `suspend CoroutineScope.() -> Unit` block: runs the Kotlin body of the same name.
 */
@Suppress("UNCHECKED_CAST")
class PayOrderFlow(
    private val ctx: Context, private val act: Activity, private val product: String, private val channel: MutableState<*>,
    private val loading: MutableState<*>, private val waiting: MutableState<*>, private val vm: AccountViewModel, c: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Passing one argument fewer selects the top-level suspend PayOrderFlow, not this constructor.
     * The casts fix the states' types.
     */
    private suspend fun run() = PayOrderFlow(ctx, act, product, channel as MutableState<String>, loading as MutableState<Boolean>,
        waiting as MutableState<Boolean>, vm)

    /**
     * Returns COROUTINE_SUSPENDED while the flow waits, else its result. The given continuation
     * resumes it.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation)
}
