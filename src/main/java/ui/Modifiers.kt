package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/* ui.* names: Modifiers.materialize = materializeModifier, Alignments.centerVertically, EmptyModifier.INSTANCE = Modifier. */
object Modifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

object Alignments {
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
}

class EmptyModifier {
    companion object {
        @JvmField val INSTANCE: Modifier = Modifier
    }
}
