package app.main

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * The login form's coroutine bodies in the form its Java click handlers start them:
 * `new SmsSendFlow(phone, callback, null)` etc., launched as `suspend CoroutineScope.() -> Unit`
 * blocks. Each runs the Kotlin body of the same job.
 */
abstract class LaunchBlock : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    protected abstract suspend fun run()

    /**
     * Starts run in the launcher's continuation, with no dispatch first; the scope argument is not
     * read.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * The casts are unchecked: a callback with the wrong argument types fails only when it is called.
 */
@Suppress("UNCHECKED_CAST")
class SmsSendFlow(private val phone: String, private val onResult: Function2<*, *, *>, c: Continuation<*>?) : LaunchBlock() {
    override suspend fun run() = smsSendFlow(phone) { e, hint -> (onResult as (String?, String?) -> Any?)(e, hint) }
}

@Suppress("UNCHECKED_CAST")
class SmsLoginHandler(private val phone: String, private val code: String, private val callback: Function1<*, *>, c: Continuation<*>?) :
    LaunchBlock() {
    /**
     * Resolves to the three-argument suspend function, not this four-parameter constructor.
     */
    override suspend fun run() = SmsLoginHandler(phone, code) { (callback as (String?) -> Any?)(it) }
}

@Suppress("UNCHECKED_CAST")
class PasswordLoginHandler(private val email: String, private val password: String, private val callback: Function1<*, *>, c: Continuation<*>?) :
    LaunchBlock() {
    /**
     * Same as SmsLoginHandler: the suspend function of this name runs and reports through
     * callback.
     */
    override suspend fun run() = PasswordLoginHandler(email, password) { (callback as (String?) -> Any?)(it) }
}

@Suppress("UNCHECKED_CAST")
class RegisterFlow(private val email: String, private val password: String, private val callback: Function1<*, *>, c: Continuation<*>?) :
    LaunchBlock() {
    override suspend fun run() = registerFlow(email, password) { (callback as (String?) -> Any?)(it) }
}
