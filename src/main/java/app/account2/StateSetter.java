/*
 * Click action that writes a fixed Boolean into a shared state: mode 0 writes true, and mode 1 or
 * any other mode writes false. The state must accept Boolean values.
 */
package app.account2;

import callbacks.ClickAction;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateSetter implements ClickAction {
    public final int mode;
    public final MutableState state;

    public StateSetter(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
