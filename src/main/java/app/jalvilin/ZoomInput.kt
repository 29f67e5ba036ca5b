package app.jalvilin

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.geometry.PackedOffset
import app.navigation.EffectBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * ResultDialog's two pointer inputs over one transform, `new ZoomInput(scale, offset, null)` and
 * `new DoubleTapInput(scale, offset, null)`, each a suspend PointerInputScope.() -> Unit:
 * ZoomInput pinches the scale between 1x and 5x and pans only while zoomed in (back at 1x the offset
 * returns to zero); DoubleTapInput zooms to 2x, or back to 1x and centred when zoomed in.
 */
class ZoomInput(private val scale: MutableFloatState, private val offset: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) :
    EffectBlock {
    /**
     * Runs detect in the caller's continuation and returns COROUTINE_SUSPENDED while it waits for
     * gestures.
     */
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        suspend { (scope as PointerInputScope).detect() }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Each event multiplies the scale and then clamps it: at 2x, a 3x pinch gives 5x, not 6x.
     */
    private suspend fun PointerInputScope.detect() = detectTransformGestures { _, pan, zoom, _ ->
        scale.floatValue = (scale.floatValue * zoom).coerceIn(1f, 5f)
        // Reads the scale just set: reaching 1x resets the offset to zero instead of adding the
        // pan; pan is added in pixels, not scaled.
        offset.value = PackedOffset.of(if (scale.floatValue > 1f) (offset.value as PackedOffset).offset + pan else Offset.Zero)
    }
}

class DoubleTapInput(private val scale: MutableFloatState, private val offset: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) :
    EffectBlock {
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        suspend { (scope as PointerInputScope).detect() }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * A double tap above 1x returns to 1x, and at 1x it goes to 2x; both reset the offset, so 2x
     * zooms about the centre.
     */
    private suspend fun PointerInputScope.detect() = detectTapGestures(onDoubleTap = {
        scale.floatValue = if (scale.floatValue > 1f) 1f else 2f
        offset.value = PackedOffset.of(Offset.Zero)
    })
}
