/*
 * Immutable value type for a plan with product, price, points, description and badge. Equality,
 * hashing and text form all cover the same five fields.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilders;

public final class Plan {
    public final String badge;
    public final String description;
    public final String points;
    public final String price;
    public final String product;

    /**
     * Constructor parameter order is product, price, points, description, badge, which differs
     * from the field declaration order.
     */
    public Plan(String product, String price, String points, String description, String badge) {
        this.product = product;
        this.price = price;
        this.points = points;
        this.description = description;
        this.badge = badge;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Plan)) {
            return false;
        }
        Plan plan = (Plan) obj;
        // Field-by-field comparison through Intrinsics.areEqual, which treats two nulls as equal;
        // any other type, subclass or not, returns false.
        return Intrinsics.areEqual(this.product, plan.product) && Intrinsics.areEqual(this.price, plan.price) && Intrinsics.areEqual(this.points, plan.points) && Intrinsics.areEqual(this.description, plan.description) && Intrinsics.areEqual(this.badge, plan.badge);
    }

    public final int hashCode() {
        // product.hashCode() is called directly, so product must be non-null here. badge is the
        // one field checked for null, and a null badge adds 0.
        int hash = StringBuilders.mixStringHash(StringBuilders.mixStringHash(StringBuilders.mixStringHash(this.product.hashCode() * 31, 31, this.price), 31, this.points), 31, this.description);
        String badge = this.badge;
        return hash + (badge == null ? 0 : badge.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Plan(product=");
        sb.append(this.product);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", points=");
        sb.append(this.points);
        sb.append(", desc=");
        sb.append(this.description);
        sb.append(", badge=");
        // Example output: Plan(product=p, price=9, points=100, desc=d, badge=new); the description
        // appears under the label desc.
        return StringBuilders.concat(sb, this.badge, ")");
    }
}
