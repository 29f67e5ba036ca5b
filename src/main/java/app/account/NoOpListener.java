package app.account;

import runtime.EffectResult;

/**
 * Effect result whose dispose does nothing, for effects that hold no resources to release.
 */
public final class NoOpListener implements EffectResult {
    @Override
    public final void dispose() {
    }
}
