package launching

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** `launch` with its defaults mask under the name the inspiration load calls (see app.coroutines.CoroutineLauncher). */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        app.coroutines.CoroutineLauncher.launch(scope, context, start, block, mask)
}
