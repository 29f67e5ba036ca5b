package app.jalvilin

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SaveFileCoroutine(
    private val context: Context,
    private val url: String,
    private val base64: String?,
    private val loading: MutableState<Boolean>
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The save step in the form DeferredTask launches it, `new SaveFileCoroutine(context, fileId,
     * imageData, busy, null)` as a `suspend CoroutineScope.() -> Unit` block: runs [execute]; without a
     * file path (the image given as data) the url is "".
     */
    @Suppress("UNCHECKED_CAST")
    constructor(context: Context, url: String?, base64: String?, loading: MutableState<*>, c: Continuation<*>?) :
        this(context, url ?: "", base64, loading as MutableState<Boolean>)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::execute.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Uses the image path, which saves and toasts rather than sharing.
     */
    suspend fun execute() {
        ShareHelper.shareImage(context, url, base64, ImageKind)
        loading.value = false
    }
}
