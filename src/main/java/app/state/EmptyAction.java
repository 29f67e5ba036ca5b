/*
 * No-op click action whose invoke returns null; EMPTY is a shared instance used as a default.
 */
package app.state;

import app.collections.Lambda;

import app.functions.ClickAction;

public final class EmptyAction extends Lambda implements ClickAction {
    public static final EmptyAction EMPTY = new EmptyAction(0);

    public EmptyAction(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
