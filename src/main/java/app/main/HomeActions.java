package app.main;

import B2.o_2;

public final class HomeActions implements N2.a_2 {

    public final int index;
    public final AccountViewModel viewmodel;

    public HomeActions(final AccountViewModel attachedGlobal, final int index) {
        this.index = index;
        this.viewmodel = attachedGlobal;
    }

    /**
     * Indexes 0 and 2 both clear updateMutable. Index 1 launches StartupInit, and any other index
     * calls refreshConfig.
     */
    @Override
    public final Object b() {
        final int _index = this.index;

        switch (_index) {
            case 0: {
                this.viewmodel.pendingUpdate.setValue(null);
                return o_2.a;
            }
            case 1: {
                AccountViewModel viewmodel = this.viewmodel;
                Z2.x_2.q(
                    androidx.lifecycle.J.j(viewmodel),
                    null,
                    0,
                    (sc, c) -> StartupInitKt.startupInit(viewmodel, c),
                    3
                );
                return o_2.a;
            }
            case 2: {
                this.viewmodel.pendingUpdate.setValue(null);
                return o_2.a;
            }
            default: {
                this.viewmodel.logout();
                return o_2.a;
            }
        }
    }
}
