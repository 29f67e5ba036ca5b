package async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** `launch` with its defaults mask under the name DeferredTask calls (as coroutine.CoroutineLauncher). */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        coroutine.CoroutineLauncher.launch(scope, context, start, block, mask)
}
