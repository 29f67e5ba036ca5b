/*
 * Forwards foundation-layout arrangements, spacedBy and the Box measure policy under the
 * workshop's names, without wrapping.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/*
 * foundation-layout under the workshop's v.* names: ArrangementBridge = Arrangement (Start, Top,
 * spacedBy), BoxKt = the Box measure policy.
 */

object ArrangementBridge {
    @JvmField val Start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val Top: Arrangement.Vertical = Arrangement.Top

    /**
     * space is read as dp.
     */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

object BoxKt {
    /**
     * maybeCachedBoxMeasurePolicy is internal to foundation-layout; the file's suppressions let
     * this call reach it, and the JVM name keeps the library's name for callers.
     */
    @JvmStatic @JvmName("maybeCachedBoxMeasurePolicy") fun boxMeasurePolicyOf(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
