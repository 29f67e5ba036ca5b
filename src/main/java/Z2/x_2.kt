package Z2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Bridge for the decompiled `Z2.x_2.q(scope, context, start, block, mask)`: kotlinx.coroutines'
 * `launch` with its default arguments (`launch$default`, which Java cannot call). Mask bit 1 takes
 * the default context, bit 2 the default start.
 */
object x_2 {
    @JvmStatic
    fun q(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
            block
        )
}
