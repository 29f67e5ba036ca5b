/*
 * Wraps one of four screen-level composable calls so it can run later as a two-argument function
 * with a composer and flags. The variant picks the target: 0 an agreement dialog with two click
 * actions, 1 a prompt dialog with a string and a click action, 2 a remote image with a string and
 * a modifier, and anything else the profile screen. Each branch forces the lowest bit of the
 * stored changed flags before passing them on.
 */
package app.account;

import app.main.AccountViewModel;
import app.ui.MainScreenUtils;
import app.ui.ProfileScreenKt;
import app.ui.SpeechDialogs;

import base.UnitValue;

import functions.Action2;
import functions.ClickAction;
import functions.NavActions;

import runtime.ComposeHelpers;
import runtime.UiComposer;

import ui.UiModifier;

public final class ComposableWrapper implements Action2 {

    public final int variant;

    public final Object first;

    public final Object second;

    /**
     * Flags captured at construction. Invoke ORs in 1 and passes the result through
     * updateChangedFlags instead of using the incoming flags argument.
     */
    public final int changed;

    /**
     * The arguments are ordered changed, variant, first, second, which differs from the field
     * order.
     */
    public ComposableWrapper(int i, int i2, Object obj, Object obj2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    /**
     * Fixes variant 1 and stores the click action in first and the string in second, matching the
     * casts in case 1.
     */
    public ComposableWrapper(String str, ClickAction aVar, int i) {
        this.variant = 1;
        this.second = str;
        this.first = aVar;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        int variant = this.variant;
        UiComposer composer = (UiComposer) composerArg;
        Integer flags = (Integer) num;
        switch (variant) {
            case 0:
                {
                    // Unboxes the incoming flags and discards the value, so a null argument throws
                    // NullPointerException here.
                    flags.intValue();
                    int updated = ComposeHelpers.updateChangedFlags(this.changed | 1);
                    ProfileScreenKt.AgreementDialog((ClickAction) first, (ClickAction) second, composer, updated);
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    flags.intValue();
                    int updated = ComposeHelpers.updateChangedFlags(this.changed | 1);
                    SpeechDialogs.PromptDialog((String) second, (ClickAction) first, composer, updated);
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    // Calls getClass instead of intValue, which likewise fails on a null argument
                    // but does not unbox.
                    flags.getClass();
                    int updated = ComposeHelpers.updateChangedFlags(this.changed | 1);
                    MainScreenUtils.RemoteImage((String) first, (UiModifier) second, composer, updated);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    flags.intValue();
                    int updated = ComposeHelpers.updateChangedFlags(this.changed | 1);
                    ProfileScreenKt.ProfileScreen((AccountViewModel) first, (NavActions) second, composer, updated);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
