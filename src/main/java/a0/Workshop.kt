/*
 * Gives callers that pass the composer as an argument a materializeModifier call, and
 * AlignmentBridge offers four Alignment constants as static fields.
 */
package a0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/* a0.* names of the workshop: ComposedModifierKt.materializeModifier, AlignmentBridge = Alignment constants (TopStart,
 * Top, CenterVertically, Start). */
object ComposedModifierKt {
    @JvmStatic @JvmName("materializeModifier") fun materializeOf(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

object AlignmentBridge {
    @JvmField val TopStart: Alignment = Alignment.TopStart
    @JvmField val Top: Alignment.Vertical = Alignment.Top
    @JvmField val CenterVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val Start: Alignment.Horizontal = Alignment.Start
}
