package app.jalvilin

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SaveFileCoroutine(
    private val context: Context,
    private val path: String,
    private val name: String,
    private val loading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /** The form DeferredTask launches it in: (context, path, name, loading, continuation). */
    constructor(context: Context, path: String, name: String, loading: MutableState<Boolean>, continuation: Continuation<*>?) :
        this(context, path, name, loading)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    /**
     * Uses the image path, which saves and toasts rather than sharing.
     */
    suspend fun execute() {
        ShareHelper.shareImage(context, path, name, ImageKind)
        loading.value = false
    }
}
