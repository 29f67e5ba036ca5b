package app.modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/* The recharge card's app.modifiers.* names: Alignment constants (CenterVertically typed as the
 * VerticalAlignment it declares, the real one by delegation), ModifierHelper.materialize. */
interface VerticalAlignment : androidx.compose.ui.Alignment.Vertical

object Alignment {
    @JvmField val CenterVertically: VerticalAlignment =
        object : VerticalAlignment, androidx.compose.ui.Alignment.Vertical by androidx.compose.ui.Alignment.CenterVertically {}
    @JvmField val Start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val TopStart: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
}

object ModifierHelper {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
