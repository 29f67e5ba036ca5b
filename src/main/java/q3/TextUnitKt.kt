/*
 * Converts numbers to sp and forwards clip and Crossfade for the workshop's calls. Crossfade runs
 * inside composer.runIn and hands each target to content.
 */
package q3

import O.runIn
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/* The workshop's getSp = Double.sp / Int.sp, clip(shape) and Crossfade(target, label, content). */
object TextUnitKt {
    /**
     * Both overloads share the JVM name getSp and differ only in parameter type, double or int, so
     * 14.0 and 14 both give 14.sp.
     */
    @JvmStatic @JvmName("getSp") fun spOf(value: Double): TextUnit = value.sp

    @JvmStatic @JvmName("getSp") fun spOf(value: Int): TextUnit = value.sp

    @JvmStatic @JvmName("clip") fun clipOf(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("Crossfade") fun crossfadeOf(target: Any?, modifier: Modifier?, animationSpec: FiniteAnimationSpec<Float>?, label: String,
                     content: Function3<*, *, *, *>, composer: Composer, changed: Int) = composer.runIn {
        // A null modifier becomes Modifier and a null spec becomes tween()'s default, so passing
        // null gives Crossfade's usual fade. content receives the target, currentComposer and
        // changed flags of 0.
        Crossfade(target, modifier ?: Modifier, animationSpec ?: tween(), label) {
            // A ComposableLambda is every arity at once, so it is called as one rather than cast.
            if (content is ComposableLambda) content.invoke(it, currentComposer, 0) else (content as (Any?, Composer, Int) -> Any?)(it, currentComposer, 0)
        }
    }
}
