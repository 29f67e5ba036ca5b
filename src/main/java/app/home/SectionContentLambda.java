/*
 * Defers a call to HomeScreenKt.RecentChats with a stored view model and content lambda, so the
 * call can run later as a two-argument composable lambda. Both kind branches make the same call,
 * so kind does not change what is drawn.
 */
package app.home;

import core.Unit;

import functions.ComposableLambda;

import main.AccountViewModel;

import runtime.ComposeHelpers;
import runtime.Composer;

public final class SectionContentLambda implements ComposableLambda {
    public final int kind;
    public final AccountViewModel viewModel;
    public final ComposableLambda content;
    public final int changedFlags;

    public SectionContentLambda(AccountViewModel viewModel, ComposableLambda content, int changedFlags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                {
                    int updateChangedFlags = ComposeHelpers.updateChangedFlags(changedFlags | 1);
                    HomeScreenKt.RecentChats(viewModel, content, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = ComposeHelpers.updateChangedFlags(changedFlags | 1);
                    HomeScreenKt.RecentChats(viewModel, content, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
