package app.account2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.jalvilin.PosterCover
import app.jalvilin.ShareHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Clears the loading flag only after shareInternal returns, so the flag covers the whole share.
 */
internal suspend fun PosterLoader(ctx: Context, ls: MutableState<Boolean>) {
    ShareHelper.instance.shareInternal(ctx, "/api/invite/poster", null, PosterCover.instance, false)
    ls.value = false
}

/**
 * The save step in the form LoadingLauncher starts it, `new PosterLoader(context, loading, null)`
 * launched as a `suspend CoroutineScope.() -> Unit` block: runs the body above.
 */
@Suppress("UNCHECKED_CAST")
class PosterLoader(private val ctx: Context, private val loading: MutableState<*>, c: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private suspend fun run() = PosterLoader(ctx, loading as MutableState<Boolean>)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation)
}
