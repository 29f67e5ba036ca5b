/*
 * A Function0 whose index picks one action on the given view model: 0 and 2 both clear
 * pendingUpdate, 1 launches startupInit in the view model scope, and any other index logs out.
 * Every branch returns Unit.
 */
package app.main;

import kotlin.Unit;

public final class HomeActions implements kotlin.jvm.functions.Function0 {

    public final int index;
    public final AccountViewModel viewmodel;

    public HomeActions(final AccountViewModel viewModel, final int index) {
        this.index = index;
        this.viewmodel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Index 3, -1 or any value outside 0 to 2 falls through to logout().
        switch (this.index) {
            case 0: {
                this.viewmodel.pendingUpdate.setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                AccountViewModel viewmodel = this.viewmodel;
                app.coroutines.CoroutineLauncher.launch(
                    androidx.lifecycle.ViewModelKt.getViewModelScope(viewmodel),
                    null,
                    0,
                    (sc, c) -> StartupInitKt.startupInit(viewmodel, c),
                    3
                );
                return Unit.INSTANCE;
            }
            case 2: {
                this.viewmodel.pendingUpdate.setValue(null);
                return Unit.INSTANCE;
            }
            default: {
                this.viewmodel.logout();
                return Unit.INSTANCE;
            }
        }
    }
}
