/*
 * Writes one fixed string into a MutableState each time run is called.
 */
package app.home;

import kotlin.Unit;

import functions.ClickAction;

import androidx.compose.runtime.MutableState;

public final class SetStateAction implements ClickAction {
    public final MutableState valueState;

    public final String value;

    /**
     * Kinds 0, 1 and any other value all perform the same write, so kind has no effect on what run
     * does.
     */
    public final int kind;

    @Override
    public Object run() {
        switch (kind) {
            case 0 -> {
                valueState.setValue(value);
            }
            case 1 -> {
                valueState.setValue(value);
            }
            default -> {
                valueState.setValue(value);
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * The value is captured once, so repeated runs write the same string again.
     */
    public SetStateAction(String value, MutableState valueState, int kind) {
        this.kind = kind;
        this.value = value;
        this.valueState = valueState;
    }

}
