/*
 * Replays HomeScreenKt.ChatRoot with a stored view model, action and change mask each time it is
 * invoked with a composer. Every kind branch runs the same three steps, so kind only tells
 * instances apart and never changes the output.
 */
package app.home;

import core.VoidResult;

import functions.BinaryAction;
import functions.ClickAction;

import runtime.ComposeHelpers;
import runtime.UiComposer;

import viewmodel.AccountViewModel;

public final class ScreenContentLambda implements BinaryAction {

    /**
     * Values 0, 1, 2 and any other value all lead to an identical ChatRoot call.
     */
    public final int kind;

    public final AccountViewModel viewModel;

    public final ClickAction onAction;

    public final int changed;

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0 -> {
                UiComposer composer = (UiComposer) composerArg;
                ((Number) changedArg).intValue();
                // The stored mask gets its lowest bit set before updateChangedFlags, so a stored 0
                // goes in as 1; the changedArg read just above is discarded.
                int flags = ComposeHelpers.updateChangedFlags(changed | 1);
                HomeScreenKt.ChatRoot(viewModel, onAction, composer, flags);
            }
            case 1 -> {
                UiComposer composer = (UiComposer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposeHelpers.updateChangedFlags(changed | 1);
                HomeScreenKt.ChatRoot(viewModel, onAction, composer, flags);
            }
            case 2 -> {
                UiComposer composer = (UiComposer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposeHelpers.updateChangedFlags(changed | 1);
                HomeScreenKt.ChatRoot(viewModel, onAction, composer, flags);
            }
            default -> {
                UiComposer composer = (UiComposer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposeHelpers.updateChangedFlags(changed | 1);
                HomeScreenKt.ChatRoot(viewModel, onAction, composer, flags);
            }
        }
        return VoidResult.INSTANCE;
    }

    /**
     * kind comes last, after changed; the two ints share a type, so swapping them would still
     * compile.
     */
    public ScreenContentLambda(AccountViewModel viewModel, ClickAction onAction, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.changed = changed;
    }

}
