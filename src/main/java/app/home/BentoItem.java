/*
 * Holds one tile's display data, three packed color values and the action to run, as a value
 * object. equals, hashCode and toString all cover the same seven fields, and the colors are
 * compared, hashed and printed through the Colors and CompositeKeyHelper helpers.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import graphics.Colors;

import keys.CompositeKeyHelper;

import strings.StringBuilders;

/** Tile of the bento grid; colors are packed color values. */
public final class BentoItem {
    public final String icon;
    public final String title;
    public final String sub;
    public final long bg;
    public final long fg;
    public final long subColor;
    /**
     * Compared with areEqual, so two tiles are equal only when their action objects are equal by
     * the action's own equals.
     */
    public final Function0 action;

    /**
     * Only action is null-checked; icon, title and sub are not, and a null one hashes as 0.
     */
    public BentoItem(String icon, String title, String sub, long bg, long fg, long subColor, Function0 action) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.icon = icon;
        this.title = title;
        this.sub = sub;
        this.bg = bg;
        this.fg = fg;
        this.subColor = subColor;
        this.action = action;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BentoItem)) {
            return false;
        }
        BentoItem other = (BentoItem) o;
        if (!Intrinsics.areEqual(icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(sub, other.sub)) {
            return false;
        }
        if (!Colors.valueEquals(bg, other.bg)) {
            return false;
        }
        if (!Colors.valueEquals(fg, other.fg)) {
            return false;
        }
        if (!Colors.valueEquals(subColor, other.subColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(action, other.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step folds the next field into a running hash with multiplier 31, starting from the
        // icon's hash times 31, or 0 for a null icon. The action's hash is added last, with no
        // further multiply.
        int result = StringBuilders.mixStringHash(StringBuilders.mixStringHash((icon == null ? 0 : icon.hashCode()) * 31, 31, this.title),
                31, this.sub);
        int withColors = CompositeKeyHelper.mixLongHash(CompositeKeyHelper.mixLongHash(
                CompositeKeyHelper.mixLongHash(result, bg, 31), fg, 31), subColor, 31);
        return action.hashCode() + withColors;
    }

    @Override
    public final String toString() {
        String bgText = Colors.valueToString(bg);
        String fgText = Colors.valueToString(fg);
        String subColorText = Colors.valueToString(subColor);
        // The text begins with Bento( rather than the class name.
        StringBuilder builder = new StringBuilder("Bento(icon=");
        builder.append(icon);
        builder.append(", title=");
        builder.append(title);
        builder.append(", sub=");
        // appendAll adds its four strings in order, continuing the field=value sequence.
        StringBuilders.appendAll(builder, sub, ", bg=", bgText, ", fg=");
        StringBuilders.appendAll(builder, fgText, ", subColor=", subColorText, ", action=");
        return builder.append(action).append(")").toString();
    }
}
