/*
 * Composable lambda that re-renders ConfigApplier with the captured target, label, enabled flag
 * and mode, using the composer it is given.
 */
package app.jalvilin;

import app.ui.ConfigApplier;
import core.Unit;
import functions.ComposableLambda;
import runtime.ComposeHelpers;
import runtime.Composer;
import uicore.ComposeSource;

public final class ConfigApplyComposable implements ComposableLambda {
    public final boolean enabled;

    public final String label;

    public final int mode;

    public final ComposeSource target;

    public final int flags;

    public ConfigApplyComposable(ComposeSource target, String label, boolean enabled, int $changed, int mode) {
        this.target = target;
        this.label = label;
        this.enabled = enabled;
        this.flags = $changed;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).getClass();
        // Forces the low bit of the captured flags on before updateChangedFlags. The incoming
        // $changed value is only cast to Integer.
        ConfigApplier.render(target, label, enabled, composer, ComposeHelpers.updateChangedFlags(flags | 1), mode);
        return Unit.INSTANCE;
    }
}
