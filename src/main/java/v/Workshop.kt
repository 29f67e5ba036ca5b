@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package v

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/*
 * foundation-layout under the workshop's v.* names: SpacerKtBridge = Spacer and statusBarsPadding,
 * ArrangementBridge = Arrangement (Start, Top, spacedBy), ColumnKtBridge / RowKtBridge = column / row measure policies,
 * o_2.e = the Box measure policy, Q_2.a = RowScope weight(1f). The padding type K_2 it declares
 * is the real one by delegation.
 */
interface K_2 : PaddingValues

object SpacerKtBridge {
    @JvmStatic @JvmName("Spacer") fun spacerOf(composer: Composer, modifier: Modifier) = SpacerKt.Spacer(composer, modifier)

    @JvmStatic @JvmName("statusBarsPadding") fun statusBarsPaddingOf(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}

object ArrangementBridge {
    @JvmField val Start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val Top: Arrangement.Vertical = Arrangement.Top

    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

object ColumnKtBridge {
    @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object RowKtBridge {
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

object o_2 {
    @JvmStatic fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object Q_2 {
    @JvmStatic fun a(): Modifier = RowScopeInstance.weightOne()
}
