package ui

import androidx.compose.runtime.Composer

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/* ui.* names: Modifiers.materialize = materializeModifier, Alignments.centerVertically, EmptyModifier.INSTANCE = Modifier. */
object Modifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

object Alignments {
    @JvmField val centerVertically: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
    @JvmField val top: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val centerHorizontally: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
}

class EmptyModifier {
    companion object {
        @JvmField val INSTANCE: Modifier = Modifier
        @JvmField val instance: Modifier = Modifier
    }
}

/* The profile lambdas' ui.* names: ModifierCompanion = Modifier, ModifierHelper.materialize, Alignment's companion values. */
class ModifierCompanion private constructor() : Modifier by Modifier {
    companion object {
        @JvmField val instance = ModifierCompanion()
        @JvmField val INSTANCE: Modifier = Modifier
        @JvmField val Companion: Modifier = Modifier
    }
}

object ModifierHelper {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

object Alignment {
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val Start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val CenterHorizontally: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
    @JvmField val CenterVertically: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
}
