/*
 * Shares the invite poster through ShareHelper with the PosterFrame cover, then clears the loading
 * flag. The class wraps that suspend call as a function of scope and continuation, so it can be
 * started as a coroutine block.
 */
package app.account2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.jalvilin.PosterFrame
import app.jalvilin.ShareHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal suspend fun PosterLoaderTyped(ctx: Context, ls: MutableState<Boolean>) {
    ShareHelper.instance.shareInternal(ctx, "/api/invite/poster", null, PosterFrame.instance, false)
    // The flag is reset only after shareInternal returns.
    ls.value = false
}

/** The share step as LoadingLauncher starts it, `new PosterLoaderTyped(context, loading, null)` (see PosterLoader). */
@Suppress("UNCHECKED_CAST")
class PosterLoaderTyped(private val ctx: Context, private val loading: MutableState<*>, c: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The unchecked cast assumes the state holds a Boolean; the continuation argument c is never
     * used.
     */
    private suspend fun run() = PosterLoaderTyped(ctx, loading as MutableState<Boolean>)

    /**
     * The scope is ignored; the result is either run's own result or COROUTINE_SUSPENDED if run
     * suspends.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation)
}
