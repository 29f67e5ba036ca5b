/*
 * Default-value factory for the fallback lifecycle-owner local. run always throws
 * IllegalStateException, so reading that local with no provider fails at once.
 */
package app.lifecycle;

import app.collections.ChatRepository;

import functions.ClickAction;

public final class LocalLifecycleOwnerDefault extends ChatRepository implements ClickAction {
    public static final LocalLifecycleOwnerDefault defaultInstance = new LocalLifecycleOwnerDefault(0);

    public LocalLifecycleOwnerDefault(int arity) {
        super(arity);
    }

    @Override // functions.ClickAction
    public final Object run() {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    }
}
