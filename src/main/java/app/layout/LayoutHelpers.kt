/*
 * Maps the app.layout names the UI code uses onto Compose layout pieces. spacer emits a Spacer
 * through the given composer. Arrangements exposes Top, Start and dp-based even spacing.
 */
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.call

/*
 * app.layout names UiComponents uses:
 *   LayoutHelpers.spacer(composer, m) -> Spacer(m)
 *   Arrangements.TOP / START -> Arrangement.Top / Start; Arrangements.spaced(gap) -> Arrangement.spacedBy(gap)
 *   SpacedArrangement(gap, SpacingAnchor(2, 1)) -> Arrangement.spacedBy(gap) (its start-aligning lambda)
 */
object LayoutHelpers {
    /**
     * composer.call runs the Spacer inside the caller's composer.
     */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = composer.call { Spacer(modifier) }
}

object Arrangements {
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start

    /**
     * gap is in dp: spaced(8f) places children 8 dp apart.
     */
    @JvmStatic fun spaced(gap: Float) = SpacedArrangement(gap, SpacingAnchor(2, 1))
}

class SpacingAnchor(val arity: Int, val kind: Int)

/**
 * Every arrangement call is delegated to Arrangement.spacedBy(space.dp), so this works as a
 * horizontal or a vertical arrangement.
 */
class SpacedArrangement(space: Float, @Suppress("UNUSED_PARAMETER") anchor: SpacingAnchor) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

