/*
 * Captures every argument of HomeScreenKt.HomeContent plus the change mask it was first called
 * with, so that the same call can be replayed with a new composer. The incoming changed argument
 * is read but not used; each replay takes the stored mask instead.
 */
package app.home;

import core.VoidResult;

import functions.BinaryAction;
import functions.ClickAction;
import functions.NavActions;

import runtime.ComposeHelpers;
import runtime.UiComposer;

import viewmodel.AccountViewModel;

public final class DialogContentLambda implements BinaryAction {

    public final AccountViewModel repository;

    public final String label;

    public final NavActions onSelect;

    public final ClickAction onCancel;

    public final BinaryAction onConfirm;

    public final ClickAction onRetry;

    public final NavActions onItem;

    /**
     * The mask captured at creation; invoke derives the flags for each replay from it.
     */
    public final int changed;

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Number) changedArg).intValue();
        // The lowest bit is set before updateChangedFlags, so a stored 6, for example, goes in as
        // 7.
        int flags = ComposeHelpers.updateChangedFlags(changed | 1);
        HomeScreenKt.HomeContent(repository, label, onSelect, onCancel, onConfirm, onRetry, onItem, composer, flags);
        return VoidResult.INSTANCE;
    }

    public DialogContentLambda(AccountViewModel repository, String label, NavActions onSelect, ClickAction onCancel, BinaryAction onConfirm, ClickAction onRetry, NavActions onItem, int changed) {
        this.repository = repository;
        this.label = label;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onRetry = onRetry;
        this.onItem = onItem;
        this.changed = changed;
    }


}
