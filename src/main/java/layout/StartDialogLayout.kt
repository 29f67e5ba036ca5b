/*
 * Exposes size, padding, background, arrangement, measure-policy and spacer helpers as static
 * members that take Dp as floats and colours as packed longs. The composer-taking policy and
 * spacer functions wrap their Compose call in composer.call with the composer passed in. The
 * file-level suppressions are what let it call Compose's internal maybeCachedBoxMeasurePolicy,
 * columnMeasurePolicy, rowMeasurePolicy and RowScopeInstance. Several members are second names for
 * the same call, such as padding, paddingSymmetric and paddingHorizontalVertical.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.compose.call

/*
 * layout.* names of the start dialogs and the chat input bar, Dp as float and colours as longs:
 *   SizeKt (fillWholeMaxSize, fillMaxWidth, height, size, width), PaddingKt (padding, paddingSymmetric,
 *   paddingHorizontalVertical and its $default with the defaults mask), BackgroundKt.background(m, color, shape); Arrangement.top
 *   / start; BoxMeasurePolicies / ColumnKt / RowKt measure policies; RowWeight.fillRemaining() =
 *   weight(1f) in a Row; SpacerKt.spacer = Spacer.
 */
object SizeKt {
    /**
     * Created once when SizeKt is first loaded and shared by every caller.
     */
    @JvmField val fillWholeMaxSize: Modifier = Modifier.fillMaxSize()

    /**
     * fraction is passed through unchanged, so 0.8f fills 80% of the maximum width.
     */
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}

object PaddingKt {
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /**
     * Applies the same mask rules as the $default variant below, which it delegates to.
     */
    @JvmStatic fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        paddingHorizontalVerticalDefault(modifier, horizontal, vertical, mask)

    @JvmStatic fun paddingHorizontalVertical(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /**
     * Mask bit 1 replaces horizontal with 0.dp and bit 2 replaces vertical with 0.dp. With (16f,
     * 8f), mask 2 gives padding(16.dp, 0.dp) and mask 3 gives padding(0.dp, 0.dp). The JvmName
     * exposes this under the $default name.
     */
    @JvmStatic @JvmName("paddingHorizontalVertical\$default")
    fun paddingHorizontalVerticalDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)
}

object BackgroundKt {
    /**
     * color is read as an already packed Color value reinterpreted as ULong, not as an ARGB int,
     * so a raw ARGB long would decode to a different colour.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)
}

/**
 * The lower- and upper-case names hold the same Top and Start values. Because this object is named
 * Arrangement in this package, Compose's types have to be written out in full here.
 */
object Arrangement {
    @JvmField val top: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
    @JvmField val start: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start
    @JvmField val Top: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
    @JvmField val Start: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start
}

object BoxMeasurePolicies {
    /**
     * Unlike the column and row helpers, this takes no composer and calls the internal Compose
     * function directly.
     */
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object ColumnKt {
    /**
     * changed is ignored; the policy is computed inside composer.call with the composer passed in.
     */
    @JvmStatic fun columnMeasurePolicy(
        v: androidx.compose.foundation.layout.Arrangement.Vertical, h: Alignment.Horizontal, composer: Composer, changed: Int,
    ): MeasurePolicy = composer.call { columnMeasurePolicy(v, h) }
}

object RowKt {
    @JvmStatic fun rowMeasurePolicy(
        h: androidx.compose.foundation.layout.Arrangement.Horizontal, v: Alignment.Vertical, composer: Composer, changed: Int,
    ): MeasurePolicy = composer.call { rowMeasurePolicy(h, v) }
}

object RowWeight {
    /**
     * Builds weight(1f) through RowScopeInstance, so the weight only applies when the modifier
     * ends up on a child of a Row.
     */
    @JvmStatic fun fillRemaining(): Modifier = with(RowScopeInstance) { Modifier.weight(1f) }

    @JvmStatic fun fill(): Modifier = fillRemaining()
}

object SpacerKt {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = composer.call { Spacer(modifier) }

    /**
     * The JvmName gives Java callers the name Spacer, and the call behaves exactly like spacer.
     */
    @JvmStatic @JvmName("Spacer") fun spacerNamed(composer: Composer, modifier: Modifier) = spacer(composer, modifier)
}
