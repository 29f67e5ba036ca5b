package app.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/** PointerHelper.attach(m, key, block) = m.pointerInput(key, block), the block a suspend PointerInputScope.() -> Unit. */
object PointerHelper {
    /**
     * The cast checks nothing. The block must take the scope and then a Continuation (the shape
     * EffectBlock describes), or it fails only when pointerInput runs it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun attach(modifier: Modifier, key: Any?, block: Function2<*, *, *>): Modifier =
        modifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
}
