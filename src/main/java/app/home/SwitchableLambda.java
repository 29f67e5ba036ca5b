/*
 * Replays one of two composable screens with captured arguments: kind 0 calls
 * HomeScreenKt.ShareTargetPicker, and any other kind calls ProfileScreenKt.QuizScreen. Both calls
 * receive the same arguments in the same order, with the stored mask's lowest bit set.
 */
package app.home;

import core.VoidResult;

import functions.BinaryAction;
import functions.ClickAction;
import functions.NavActions;

import app.ui.ProfileScreenKt;

import runtime.ComposeHelpers;
import runtime.UiComposer;

import viewmodel.AccountViewModel;

public final class SwitchableLambda implements BinaryAction {

    public final AccountViewModel repository;
    public final String label;

    public final NavActions onSelect;
    public final ClickAction onDismiss;
    /**
     * Set only by the chosen constructor and never changed afterwards.
     */
    public final int kind;
    public final int changed;

    /**
     * This overload takes onSelect before onDismiss and yields kind 0. The other overload reverses
     * that order and yields kind 1, which is how a caller selects the screen.
     */
    public SwitchableLambda(String label, AccountViewModel repository, NavActions onSelect, ClickAction onDismiss, int changed) {
        this.kind = 0;
        this.label = label;
        this.repository = repository;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    public SwitchableLambda(String label, AccountViewModel repository, ClickAction onDismiss, NavActions onSelect, int changed) {
        kind = 1;
        this.label = label;
        this.repository = repository;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0 -> {
                UiComposer composer = (UiComposer) composerArg;
                ((Number) changedArg).intValue();
                // The changedArg value is discarded; only the stored mask is passed on, so a
                // stored 4, for example, becomes 5.
                int flags = ComposeHelpers.updateChangedFlags(changed | 1);
                HomeScreenKt.ShareTargetPicker(flags, onDismiss, onSelect, composer, label, repository);
            }
            default -> {
                UiComposer composer = (UiComposer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposeHelpers.updateChangedFlags(changed | 1);
                ProfileScreenKt.QuizScreen(flags, onDismiss, onSelect, composer, label, repository);
            }
        }
        return VoidResult.INSTANCE;
    }
}
