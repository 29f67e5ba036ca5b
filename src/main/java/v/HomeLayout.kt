@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package v

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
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
 * each wrapped by delegation in the type the file names. Paddings take the screens' defaults
 * mask (bit 0 start, 1 top, 2 end, 3 bottom; symmetric: 0 horizontal, 1 vertical).
 */
interface ArrangementVertical : Arr.Vertical
interface ArrangementHorizontal : Arr.Horizontal
interface ArrangementSpaced : Arr.HorizontalOrVertical
interface ColumnMeasurePolicy : MeasurePolicy
interface RowMeasurePolicy : MeasurePolicy

object Arrangement {
    @JvmField val Top: ArrangementVertical = object : ArrangementVertical, Arr.Vertical by Arr.Top {}
    @JvmField val Bottom: ArrangementVertical = object : ArrangementVertical, Arr.Vertical by Arr.Bottom {}
    @JvmField val Start: ArrangementHorizontal = object : ArrangementHorizontal, Arr.Horizontal by Arr.Start {}

    @JvmStatic fun spacedBy(space: Float): ArrangementSpaced =
        object : ArrangementSpaced, Arr.HorizontalOrVertical by Arr.spacedBy(space.dp) {}
}

object ColumnKt {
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
    @JvmStatic fun weightOne(): Modifier = with(androidx.compose.foundation.layout.RowScopeInstance) { Modifier.weight(1f) }
}

object SpacerKt {
    @JvmStatic fun Spacer(composer: Composer, modifier: Modifier) = composer.runIn { Spacer(modifier) }

    @JvmStatic fun statusBarsPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}

object PaddingKt {
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun paddingDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if (defaults and 1 != 0) 0.dp else start.dp, if (defaults and 2 != 0) 0.dp else top.dp,
            if (defaults and 4 != 0) 0.dp else end.dp, if (defaults and 8 != 0) 0.dp else bottom.dp,
        )

    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun paddingSymmetricDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)
}

object SizeKt {
    @JvmField val FillWholeMaxSize: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
