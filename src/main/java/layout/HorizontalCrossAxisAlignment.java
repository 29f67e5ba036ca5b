/*
 * Holds a HorizontalAlignment and uses it to compute an offset across the available space for a
 * given layout direction.
 */
package layout;

import collections.Checks;

import ui.HorizontalAlignment;

import unit.LayoutDirectionType;

public final class HorizontalCrossAxisAlignment {
    public final HorizontalAlignment horizontal;

    public int align(int space, LayoutDirectionType layoutDirection) {
        // The first argument is fixed at 0, while space and layoutDirection pass through
        // unchanged.
        return horizontal.align(0, space, layoutDirection);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof HorizontalCrossAxisAlignment)) {
            return false;
        }
        HorizontalCrossAxisAlignment other = (HorizontalCrossAxisAlignment) o;
        HorizontalAlignment a = horizontal;
        HorizontalAlignment b = other.horizontal;
        if (!Checks.areEqual(a, b)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses only the alignment's bias, while equals compares the alignment objects
        // themselves.
        Float v = Float.valueOf(horizontal.bias);
        return v.hashCode();
    }

    @Override
    public String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + horizontal + ')';
    }

    public HorizontalCrossAxisAlignment(HorizontalAlignment horizontal) {
        this.horizontal = horizontal;
    }
}
