/*
 * Watches the EdgeInsets stored under InsetsLocal.key and calls onChanged with the new value only
 * when it differs from the last one seen. Equality and hash depend only on the callback, so two
 * detectors with the same callback compare equal whatever they have cached.
 */
package layout;

import collections.Checks;

import functions.NavActions;

import locals.LocalsConsumer;
import locals.LocalsScope;

public final class ChangeDetector implements LocalsConsumer {
    /**
     * Starts as null, so the first non-null value read triggers the callback.
     */
    public EdgeInsets lastValue;
    public final NavActions onChanged;

    @Override
    public boolean equals(Object value) {
        if (this == value) {
            return true;
        }
        return value instanceof ChangeDetector
                && ((ChangeDetector) value).onChanged == onChanged;
    }

    @Override
    public void onLocalsChanged(LocalsScope scope) {
        EdgeInsets newValue = (EdgeInsets) scope.getCurrent(InsetsLocal.key);
        if (!Checks.areEqual(newValue, lastValue)) {
            lastValue = newValue;
            onChanged.invoke(lastValue);
        }
    }

    @Override
    public int hashCode() {
        return onChanged.hashCode();
    }

    public ChangeDetector(NavActions onChanged) {
        this.onChanged = onChanged;
    }
}
