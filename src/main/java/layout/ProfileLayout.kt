@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package layout

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.call

/*
 * layout.* names of the profile lambdas: BoxLayout.measurePolicy / columnPolicy = columnMeasurePolicy;
 * ColumnScope.weightModifier() / defaultModifier() = weight(1f) in a Row.
 */
object BoxLayout {
    /**
     * This builds a column policy, so children stack vertically.
     */
    @JvmStatic fun measurePolicy(
        v: androidx.compose.foundation.layout.Arrangement.Vertical, h: Alignment.Horizontal, composer: Composer, changed: Int,
    ): MeasurePolicy = composer.call { columnMeasurePolicy(v, h) }

    /**
     * columnPolicy gives the same result as measurePolicy.
     */
    @JvmStatic fun columnPolicy(
        v: androidx.compose.foundation.layout.Arrangement.Vertical, h: Alignment.Horizontal, composer: Composer, changed: Int,
    ): MeasurePolicy = measurePolicy(v, h, composer, changed)
}

object ColumnScope {
    /**
     * This is a Row weight, so it takes effect only on a direct child of a Row, not in a Column.
     */
    @JvmStatic fun weightModifier(): Modifier = with(RowScopeInstance) { Modifier.weight(1f) }

    @JvmStatic fun defaultModifier(): Modifier = weightModifier()
}

/** The type of ButtonDefaults.border (see material.ButtonDefaults): read once and not used. */
object ButtonBorder
