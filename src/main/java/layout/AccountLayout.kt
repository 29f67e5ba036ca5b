/*
 * Exposes Compose layout pieces as static members that take Dp as plain floats and take the
 * composer explicitly. Each measure-policy and spacer function runs its Compose call through
 * composer.call with the composer it receives. The suppressed visibility checks are what let this
 * file reach columnMeasurePolicy, rowMeasurePolicy and RowScopeInstance.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.compose.call

/*
 * layout.* names of the account lambdas: Arrangements.start, RowLayout.measurePolicy / rowPolicy =
 * rowMeasurePolicy (a RowMeasurePolicy), Arrangements.top / spacedBy(dp), Spacers.spacer / place = Spacer, RowContentScope.weighted() = weight(1f) in a Row.
 */
object Arrangements {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val top: Arrangement.Vertical = Arrangement.Top

    /**
     * space is read as dp, so 8f gives Arrangement.spacedBy(8.dp).
     */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** columnMeasurePolicy (a ColumnMeasurePolicy) under ColumnLayout.measurePolicy. */
object ColumnLayout {
    /**
     * The cast holds only while columnMeasurePolicy returns a ColumnMeasurePolicy; otherwise it
     * throws ClassCastException. The changed flags are not passed on.
     */
    @JvmStatic fun measurePolicy(v: Arrangement.Vertical, h: Alignment.Horizontal, composer: Composer, changed: Int): ColumnMeasurePolicy =
        composer.call { columnMeasurePolicy(v, h) } as ColumnMeasurePolicy
}

object RowLayout {
    @JvmStatic fun measurePolicy(h: Arrangement.Horizontal, v: Alignment.Vertical, composer: Composer, changed: Int): RowMeasurePolicy =
        composer.call { rowMeasurePolicy(h, v) } as RowMeasurePolicy

    @JvmStatic fun rowPolicy(h: Arrangement.Horizontal, v: Alignment.Vertical, composer: Composer, changed: Int): RowMeasurePolicy =
        measurePolicy(h, v, composer, changed)
}

object Spacers {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = composer.call { Spacer(modifier) }

    @JvmStatic fun place(composer: Composer, modifier: Modifier) = spacer(composer, modifier)
}

object RowContentScope {
    @JvmStatic fun fillWeight(): Modifier = weighted()

    /**
     * Builds weight(1f) through RowScopeInstance outside any Row, so the weight only takes effect
     * when the modifier ends up on a child of a Row.
     */
    @JvmStatic fun weighted(): Modifier = with(RowScopeInstance) { Modifier.weight(1f) }
}
