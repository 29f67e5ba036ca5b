/*
 * Adapts a stored set of arguments to a two-argument composable call. The constructor captures the
 * title, value, colour, enabled flag, change callback and the changed and default bit masks, and
 * invoke forwards them all to UiComponents.LabeledTextField with the Composer it is given.
 */
package app.account;

import app.functions.ComposableLambda;
import app.functions.NavActions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ui.UiComponents;

import kotlin.Unit;

public final class AgreementText implements ComposableLambda {
    public final String title;
    public final String value;
    public final int changed;
    public final int defaults;
    public final NavActions onValueChange;
    public final int color;
    public final boolean enabled;

    public AgreementText(String title, String value, int color, boolean enabled, NavActions onValueChange, int changed, int defaults) {
        this.title = title;
        this.value = value;
        this.color = color;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The changed value passed to invoke is unboxed and discarded. The flags used come from
        // the captured changed value with its lowest bit set, run through updateChangedFlags.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NavActions navActions = this.onValueChange;
        int defaults = this.defaults;
        // The default mask is passed through unchanged, so LabeledTextField sees the same defaults
        // the constructor captured.
        UiComponents.LabeledTextField(this.title, this.value, this.color, this.enabled, navActions, composer, updatedChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
