/*
 * Click handler that writes one fixed value, chosen by kind, into a single shared state. Kind 0
 * flips the boolean read through UiComponents.readFlag. The other kinds set true, false, null, or
 * one of the strings "alipay" and "wx". Any kind above 22 sets false. Many kinds write the same
 * value, so different kind numbers do not mean different effects.
 */
package app.account;

import app.functions.ClickAction;

import androidx.compose.runtime.MutableState;

import app.ui.UiComponents;

import kotlin.Unit;

public final class StateResetAction implements ClickAction {
    public final int kind;
    public final MutableState state;

    public StateResetAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Toggle: reads the current flag and stores its negation, so false becomes true
                // and true becomes false.
                this.state.setValue(Boolean.valueOf(!UiComponents.readFlag(this.state)));
                return Unit.INSTANCE;
            case 1:
                // Kinds 1, 11, 12 and 22 set true.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Kinds 4, 5, 7, 8, 10, 13 and 16 to 19 set null, clearing whatever the state held.
            case 4:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 14:
                // Kinds 14 and 15 store a string rather than a boolean, so the state passed with
                // these kinds must accept string values.
                this.state.setValue("alipay");
                return Unit.INSTANCE;
            case 15:
                this.state.setValue("wx");
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Kinds 2, 3, 6, 9, 20 and 21, and any kind not listed, set false.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
