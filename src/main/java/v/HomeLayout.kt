/*
 * Supplies the home screen's arrangements, measure policies and spacer helpers under v.* names and
 * types. Each typed value is a real foundation-layout object wrapped by Kotlin delegation in a
 * marker interface. Every method call therefore reaches the real object, and only the static type
 * changes. The measure-policy and Spacer calls run inside composer.runIn.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package v

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import O.runIn
import androidx.compose.foundation.layout.Arrangement as Arr

/*
 * foundation-layout under the v.* names of the home screen. The typed values it declares
 * (ArrangementVertical, ColumnMeasurePolicy, ...) are the real arrangements and measure policies,
 * each wrapped by delegation in the type the file names.
 */
interface ArrangementVertical : Arr.Vertical
/**
 * The marker interfaces add no members; they only give the wrapped values the types callers
 * expect.
 */
interface ArrangementHorizontal : Arr.Horizontal
interface ArrangementSpaced : Arr.HorizontalOrVertical
interface ColumnMeasurePolicy : MeasurePolicy
interface RowMeasurePolicy : MeasurePolicy

object Arrangement {
    @JvmField val Top: ArrangementVertical = object : ArrangementVertical, Arr.Vertical by Arr.Top {}
    @JvmField val Bottom: ArrangementVertical = object : ArrangementVertical, Arr.Vertical by Arr.Bottom {}
    @JvmField val Start: ArrangementHorizontal = object : ArrangementHorizontal, Arr.Horizontal by Arr.Start {}

    /**
     * space is read as dp, and the result serves rows and columns alike: spacedBy(8f) gives an
     * 8.dp gap between children.
     */
    @JvmStatic fun spacedBy(space: Float): ArrangementSpaced =
        object : ArrangementSpaced, Arr.HorizontalOrVertical by Arr.spacedBy(space.dp) {}
}

object ColumnKt {
    /**
     * The real policy is built inside composer.runIn and then wrapped, so the returned object
     * measures exactly as foundation's column policy does with the given arrangement and
     * alignment.
     */
    @JvmStatic fun columnMeasurePolicy(arrangement: Arr.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): ColumnMeasurePolicy =
        composer.runIn { androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment) }.let { real ->
            object : ColumnMeasurePolicy, MeasurePolicy by real {}
        }
}

object RowKt {
    @JvmStatic fun rowMeasurePolicy(arrangement: Arr.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): RowMeasurePolicy =
        composer.runIn { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) }.let { real ->
            object : RowMeasurePolicy, MeasurePolicy by real {}
        }
}

object RowScopeInstance {
    /**
     * weight is a RowScope member, so it is called in RowScopeInstance's scope. With weight 1 and
     * the default fill, the child takes its share of the leftover width.
     */
    @JvmStatic fun weightOne(): Modifier = with(androidx.compose.foundation.layout.RowScopeInstance) { Modifier.weight(1f) }
}

object SpacerKt {
    @JvmStatic fun Spacer(composer: Composer, modifier: Modifier) = composer.runIn { Spacer(modifier) }

    /**
     * Adds padding equal to the status-bar insets.
     */
    @JvmStatic fun statusBarsPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}
