/*
 * EdgeInsets whose every side is the base inset minus the subtracted inset on the same side,
 * floored at 0, so it never reports a negative inset. Left and right pass the layout direction to
 * both operands; top and bottom take only the density.
 */
package layout;

import collections.Checks;

import unit.LayoutDirectionType;
import unit.ScreenDensity;

public final class IntrinsicDifference implements EdgeInsets {

    public final EdgeInsets base;

    public final EdgeInsets subtracted;

    @Override
    public int getTop(ScreenDensity density) {
        // For example, a base top of 24 minus 8 gives 16, while 24 minus 30 gives -6 and is
        // returned as 0.
        int value = base.getTop(density) - subtracted.getTop(density);
        if (value < 0) {
            value = 0;
        }
        return value;
    }

    @Override
    public int getBottom(ScreenDensity density) {
        int difference = base.getBottom(density) - subtracted.getBottom(density);
        int value;
        if (difference >= 0) {
            value = difference;
        } else {
            value = 0;
        }
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof IntrinsicDifference)) {
            return false;
        }

        // Operand order counts: a minus b equals only another a minus b, not b minus a.
        return Checks.areEqual(((IntrinsicDifference) other).base, this.base) && Checks.areEqual(((IntrinsicDifference) other).subtracted, this.subtracted);
    }

    @Override
    public int hashCode() {
        int baseHash = base.hashCode();
        // The two hashes are combined in order, so swapped operands usually hash differently as
        // well.
        return baseHash * 31 + subtracted.hashCode();
    }

    @Override
    public String toString() {
        return "(" + base + " - " + subtracted + ')';
    }

    @Override
    public int getLeft(ScreenDensity density, LayoutDirectionType layoutDirection) {
        int difference = base.getLeft(density, layoutDirection) - subtracted.getLeft(density, layoutDirection);
        int value;
        if (difference >= 0) {
            value = difference;
        } else {
            value = 0;
        }
        return value;
    }

    public IntrinsicDifference(EdgeInsets base, EdgeInsets subtracted) {
        super();
        this.base = base;
        this.subtracted = subtracted;
    }

    @Override
    public int getRight(ScreenDensity density, LayoutDirectionType layoutDirection) {
        int value = base.getRight(density, layoutDirection) - subtracted.getRight(density, layoutDirection);
        if (value < 0) {
            value = 0;
        }

        return value;
    }
}
