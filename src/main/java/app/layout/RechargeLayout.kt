@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/* The recharge card's app.layout names: the measure-policy types it declares, Arrangement's start and
 * top, BoxAlignment.boxMeasure, LayoutModifiers.defaultModifier() = weight(1f) in its Row. */
interface RowMeasurePolicy : MeasurePolicy
interface ColumnMeasurePolicy : MeasurePolicy

object Arrangement {
    @JvmField val HorizontalStart: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start
    @JvmField val VerticalTop: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
}

object BoxAlignment {
    @JvmStatic fun boxMeasure(alignment: Alignment, propagateMinConstraints: Boolean): app.measure.BoxMeasurePolicy =
        BoxMeasure.forAlignment(alignment, propagateMinConstraints).let { object : app.measure.BoxMeasurePolicy, MeasurePolicy by it {} }
}

object LayoutModifiers {
    @JvmStatic fun defaultModifier(): Modifier = layout.RowContentScope.weighted()
}
