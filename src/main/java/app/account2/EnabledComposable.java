package app.account2;

import app.ui.ProfileScreenKt;

import kotlin.Unit;

import functions.ComposableLambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Restart lambda for OrderListContent; the enabled value is captured from the first call.
 */
public final class EnabledComposable implements ComposableLambda {
    public final boolean enabled;
    public final int flags;

    public EnabledComposable(boolean enabled, int flags) {
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override // functions.ComposableLambda
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // Bit 1 is forced so that the restarted call does not skip; changedValue is read only for its
        // cast.
        ProfileScreenKt.OrderListContent(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, this.enabled);
        return Unit.INSTANCE;
    }
}
