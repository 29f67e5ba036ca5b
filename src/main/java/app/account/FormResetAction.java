/*
 * Click handler whose kind picks one of three behaviours on two shared states. Kinds 0 to 2 store
 * the index 0, 1 or 2 in state and clear other. Kind 3 sets other to true only when state holds
 * non-blank text. Every other kind sets other to false when state holds false.
 */
package app.account;

import app.functions.ClickAction;

import androidx.compose.runtime.MutableState;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class FormResetAction implements ClickAction {
    public final int kind;
    public final MutableState other;
    public final MutableState state;

    public FormResetAction(MutableState state, MutableState other, int kind) {
        this.kind = kind;
        this.state = state;
        this.other = other;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(0);
                this.other.setValue(null);
                break;
            case 1:
                this.state.setValue(1);
                this.other.setValue(null);
                break;
            case 2:
                this.state.setValue(2);
                this.other.setValue(null);
                break;
            case 3:
                // Blank text such as "  " leaves other untouched, so the flag is raised only for
                // real input.
                if (!StringsKt.isBlank((String) this.state.getValue())) {
                    this.other.setValue(Boolean.TRUE);
                }
                break;
            case 4:
                // When state is true, other keeps whatever value it already had.
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    this.other.setValue(Boolean.FALSE);
                }
                break;
            default:
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    this.other.setValue(Boolean.FALSE);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
