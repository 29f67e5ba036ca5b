package app.modifier

import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.layout.InsetSides

/*
 * app.modifier names UiComponents uses:
 *   ModifierHelper.withInsets(m, InsetSides(3, 0)) -> m.imePadding() (window-insets padding; kind 3
 *     is the only one called, the keyboard's)
 *   AlignmentSpec.X -> Alignment.X
 */
object ModifierHelper {
    @JvmStatic fun withInsets(modifier: Modifier, @Suppress("UNUSED_PARAMETER") sides: InsetSides): Modifier =
        modifier.imePadding()
}

object AlignmentSpec {
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val TOP_END: Alignment = Alignment.TopEnd
    @JvmField val BOTTOM_END: Alignment = Alignment.BottomEnd
    @JvmField val BOTTOM_CENTER: Alignment = Alignment.BottomCenter
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
}
