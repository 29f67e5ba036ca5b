package ui

import androidx.compose.ui.Modifier

/* ui.* names: Alignments.centerVertically and the other Alignment companion values. */
object Alignments {
    @JvmField val centerVertically: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
    @JvmField val top: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val centerHorizontally: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
}

/* The profile lambdas' ui.* names: ModifierCompanion = Modifier, Alignment's companion values. */
class ModifierCompanion private constructor() : Modifier by Modifier {
    companion object {
        @JvmField val instance = ModifierCompanion()
        @JvmField val INSTANCE: Modifier = Modifier
        @JvmField val Companion: Modifier = Modifier
    }
}

object Alignment {
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val Start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val CenterHorizontally: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
    @JvmField val CenterVertically: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
}
