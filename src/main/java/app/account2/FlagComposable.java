/*
 * Restarts workListContent with the enabled flag, changed flags and defaults mask captured when
 * this object was built. OR-ing 1 into flags before updateChangedFlags sets the force bit, so the
 * restarted call renders instead of skipping. changedValue is cast but otherwise unused.
 */
package app.account2;

import app.ui.ProfileScreenKt;

import kotlin.Unit;

import functions.ComposableLambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FlagComposable implements ComposableLambda {
    public final boolean enabled;
    public final int flags;
    public final int defaults;

    public FlagComposable(boolean enabled, int flags, int defaults) {
        this.enabled = enabled;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override // functions.ComposableLambda
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        ProfileScreenKt.workListContent(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults, composer, this.enabled);
        return Unit.INSTANCE;
    }
}
