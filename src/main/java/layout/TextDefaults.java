/*
 * Builds a layout weight modifier with a fixed weight of 1, passing the fill flag through to
 * LayoutWeightElement.
 */
package layout;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.Modifier;

import kotlin.ranges.RangesKt;

public final class TextDefaults {
    public static final TextDefaults INSTANCE = new TextDefaults();

    public final Modifier fillWeight(boolean fill) {
        float weight = 1.0F;

        if (!((double) weight > 0.0)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
        } else {
            // coerceAtMost against Float.MAX_VALUE leaves the 1.0 weight unchanged.
            return new LayoutWeightElement(RangesKt.coerceAtMost(weight, Float.MAX_VALUE), fill);
        }
    }
}
