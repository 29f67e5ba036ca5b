/*
 * Forwards foundation Alignment values and Composer.materialize under modifiers.* names; nothing
 * is computed here.
 */
package modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/* The workshop pieces' modifiers.* names: Alignments, ModifierHelper.materialize. */
object Alignments {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val end: Alignment.Horizontal = Alignment.End
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
}

object ModifierHelper {
    /**
     * Resolves composed modifier elements against this composer before the modifier is set on a
     * node.
     */
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
