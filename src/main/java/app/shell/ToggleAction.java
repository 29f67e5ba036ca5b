/*
 * Zero-argument click action with three behaviours chosen by kind. It can report the inverted
 * toggle value to a callback, set a flag on a holder and run its pending action, or run a wrapped
 * action only when enabled.
 */
package app.shell;

import app.core.Unit;

import app.collections.Lambda;
import app.collections.Pending;

import app.host.FlagHolder;

import app.functions.ClickAction;
import app.functions.NavActions;

public final class ToggleAction extends Lambda implements ClickAction {
    public final int kind;
    public final boolean enabled;
    public final Object payload;

    public ToggleAction(int kind, Object payload, boolean enabled) {
        super(0);
        this.kind = kind;
        this.enabled = enabled;
        this.payload = payload;
    }

    /**
     * Builds kind 2, where payload is the click action and it runs only if the flag is true.
     */
    public ToggleAction(ClickAction clickAction, boolean isTogglerCheckedIcon) {
        super(0);
        this.kind = 2;
        this.enabled = isTogglerCheckedIcon;
        this.payload = (Lambda) clickAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Sends the opposite of the captured value, so enabled true passes false.
                Boolean valueOf = Boolean.valueOf(!this.enabled);
                ((NavActions) this.payload).invoke(valueOf);
                return Unit.INSTANCE;
            case 1:
                FlagHolder flagHolder = (FlagHolder) this.payload;
                // The flag is written before the pending action runs, so that action sees the new
                // value; when pending is null the call is skipped.
                flagHolder.flag = this.enabled;
                Pending pending = flagHolder.pending;
                if (pending != null) {
                    ((ClickAction) pending).invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.enabled) {
                    ((ClickAction) (Lambda) this.payload).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
