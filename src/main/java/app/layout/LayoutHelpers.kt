@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.compose.call

/*
 * app.layout names UiComponents uses:
 *   LayoutHelpers.spacer(composer, m) -> Spacer(m)
 *   RowLayout.measure / ColumnLayout.measure -> rowMeasurePolicy / columnMeasurePolicy
 *   Arrangements.TOP / START -> Arrangement.Top / Start; Arrangements.spaced(gap) -> Arrangement.spacedBy(gap)
 *   SpacedArrangement(gap, SpacingAnchor(2, 1)) -> Arrangement.spacedBy(gap) (its start-aligning lambda)
 */
object LayoutHelpers {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = composer.call { Spacer(modifier) }
}

object RowLayout {
    @JvmStatic fun measure(h: Arrangement.Horizontal, v: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composer.call { rowMeasurePolicy(h, v) }
}

object ColumnLayout {
    @JvmStatic fun measure(v: Arrangement.Vertical, h: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        composer.call { columnMeasurePolicy(v, h) }
}

object Arrangements {
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start

    @JvmStatic fun spaced(gap: Float) = SpacedArrangement(gap, SpacingAnchor(2, 1))
}

class SpacingAnchor(val arity: Int, val kind: Int)

class SpacedArrangement(space: Float, @Suppress("UNUSED_PARAMETER") anchor: SpacingAnchor) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

