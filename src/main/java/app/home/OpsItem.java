/*
 * Immutable value object for one entry made of an icon, a text, an ad flag and an optional agent
 * id. A null icon or text is rejected at construction, while agentId may be null and then hashes
 * as 0. equals, hashCode and toString all use the same four fields.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import keys.CompositeKeyHelper;

import strings.StringBuilders;

public final class OpsItem {
    public final String icon;
    public final String text;
    public final boolean isAd;
    public final String agentId;

    public OpsItem(String icon, String text, boolean isAd, String agentId) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(text, "text");
        this.icon = icon;
        this.text = text;
        this.isAd = isAd;
        this.agentId = agentId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpsItem)) {
            return false;
        }
        OpsItem other = (OpsItem) o;
        if (!Intrinsics.areEqual(icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        if (isAd != other.isAd) {
            return false;
        }
        if (!Intrinsics.areEqual(agentId, other.agentId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds icon, text and isAd together with multiplier 31, then adds agentId's hash without
        // multiplying it.
        int result = CompositeKeyHelper.mixBooleanHash(StringBuilders.mixStringHash(icon.hashCode() * 31, 31,
                this.text), 31, isAd);
        return result + (agentId == null ? 0 : agentId.hashCode());
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("OpsItem(icon=").append(icon).append(", text=")
                .append(text).append(", isAd=").append(isAd).append(", agentId="), agentId, ")");
    }
}
