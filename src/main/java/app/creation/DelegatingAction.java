/*
 * Wraps a Kotlin Function0 as a ClickAction; invoke runs the wrapped action once and returns Unit.
 */
package app.creation;

import kotlin.Unit;

import app.functions.ClickAction;

public final class DelegatingAction implements ClickAction {
    public final kotlin.jvm.functions.Function0 action;
    public final int variant;

    public DelegatingAction(kotlin.jvm.functions.Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // All four branches do the same thing, so the variant value does not change the behaviour,
        // and any unknown value simply reaches the default branch.
        switch (variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
