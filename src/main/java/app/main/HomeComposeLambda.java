/*
 * One Function2(Composer, flags) class serves five screens. Index 0 shows SettingsMenu, 1
 * LoginScreen, 2 AppContent, 3 BottomNavScreen, and any other value RechargeScreen, each given the
 * stored view model. Every branch ignores the incoming flags and passes updateChangedFlags(changed
 * | 0x1), so the bits always come from the value captured at construction.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.MainScreenUtils;
import app.ui.ProfileScreenKt;
import app.ui.UiComponents;

public final class HomeComposeLambda implements Function2 {

    public final AccountViewModel viewmodel;
    /**
     * Captured once and reused on every call, so invoking again with different flags does not
     * change what the screen receives.
     */
    public final int changed;
    public final int index;

    public HomeComposeLambda(final AccountViewModel viewModel, final int changed, final int index) {
        this.index = index;
        this.viewmodel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object flagsArg) {
        switch (this.index) {
            case 0: {
                // A first argument that is not a Composer fails this cast with ClassCastException.
                Composer composer = (Composer) o;
                final Integer flags = (Integer) flagsArg;
                // This only unboxes the value; a null flags argument throws NullPointerException
                // before any screen is called.
                flags.intValue();
                // Sets the low bit of changed before updateChangedFlags. For example, changed 6 becomes 7.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                ProfileScreenKt.SettingsMenu(this.viewmodel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                final Integer flags = (Integer) flagsArg;
                flags.intValue();
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                UiComponents.LoginScreen(this.viewmodel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) o;
                final Integer flags = (Integer) flagsArg;
                flags.intValue();
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                MainScreenUtils.AppContent(this.viewmodel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) o;
                final Integer flags = (Integer) flagsArg;
                flags.intValue();
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                ProfileScreenKt.BottomNavScreen(this.viewmodel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Reached for index 4 and also for negative or larger values such as -1 or 9.
            default: {
                Composer composer = (Composer) o;
                final Integer flags = (Integer) flagsArg;
                flags.intValue();
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                ProfileScreenKt.RechargeScreen(this.viewmodel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
