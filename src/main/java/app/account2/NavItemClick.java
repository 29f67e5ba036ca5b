/*
 * Click handler that sends one fixed route string, chosen by kind, to the navigation callback and
 * returns Unit.
 */
package app.account2;

import kotlin.Unit;

import functions.ClickAction;
import functions.NavActions;

public final class NavItemClick implements ClickAction {
    public final int kind;
    public final NavActions onNavigate;

    public NavItemClick(int kind, NavActions navActions) {
        this.kind = kind;
        this.onNavigate = navActions;
    }

    @Override // functions.ClickAction
    public final Object invoke() {
        // Mapping: 0 recharge, 1 promote, 2 orders, 3 assets, 4 ledger, 5 settings. Any other
        // kind, negative ones included, goes to help. For example, an instance built with kind 4
        // calls onNavigate with "ledger".
        switch (this.kind) {
            case 0:
                this.onNavigate.invoke("recharge");
                return Unit.INSTANCE;
            case 1:
                this.onNavigate.invoke("promote");
                return Unit.INSTANCE;
            case 2:
                this.onNavigate.invoke("orders");
                return Unit.INSTANCE;
            case 3:
                this.onNavigate.invoke("assets");
                return Unit.INSTANCE;
            case 4:
                this.onNavigate.invoke("ledger");
                return Unit.INSTANCE;
            case 5:
                this.onNavigate.invoke("settings");
                return Unit.INSTANCE;
            default:
                this.onNavigate.invoke("help");
                return Unit.INSTANCE;
        }
    }
}
