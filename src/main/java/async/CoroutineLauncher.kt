package async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** `launch` with its defaults mask under the name the save/share/agent task calls (as Z2.x_2.q). */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        Z2.x_2.q(scope, context, start, block, mask)
}
