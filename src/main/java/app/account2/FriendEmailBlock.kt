package app.account2

import androidx.compose.runtime.MutableState
import functions.ComposableLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Loading the invited friends in the form the invite list starts it, `new FriendEmailLoader(state,
 * null)` run as a LaunchedEffect block: runs the Kotlin body of the same name.
 */
@Suppress("UNCHECKED_CAST")
class FriendEmailLoader(private val friends: MutableState<*>, c: Continuation<*>?) : ComposableLambda {
    /**
     * With one argument this resolves to the top-level suspend function FriendEmailLoader, not to
     * this class's constructor.
     */
    private suspend fun run() = FriendEmailLoader(friends as MutableState<List<String>>)

    /**
     * Returns COROUTINE_SUSPENDED while the load waits, and the continuation resumes it later.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
