/*
 * Packages the arguments of one of five screen composables so the call can run later as a
 * two-argument composable lambda. The int kind picks the target: 0 is HomeScreenKt.ActionContent,
 * 1 to 3 are ProfileScreenKt.ResultItem, SettingsSection and menuItem, and any other value is
 * ProfileScreenKt.AccountItem. first and second are held as Object and cast only inside invoke, so
 * the caller must pair each kind with the argument types that branch expects.
 */
package app.home;

import com.garlerix.acc.data.PResult;

import core.ContentHolder;
import core.Unit;

import functions.ClickAction;
import functions.ComposableLambda;
import functions.NavActions;

import main.AccountViewModel;

import nav.NavController;

import app.ui.ProfileScreenKt;

import runtime.ComposeHelpers;
import runtime.Composer;

public final class ActionContentLambda implements ComposableLambda {
    /**
     * Selects the branch in invoke; every value outside 0 to 3 falls to the AccountItem branch.
     */
    public final int kind;
    public final Object first;
    public final ClickAction onClick;
    public final Object second;
    public final int changedFlags;

    /**
     * Fills the same fields as the other constructor but takes the last two references in a
     * different order; the ContentHolder goes into second, which invoke later casts according to
     * kind, to ComposableLambda for kind 0.
     */
    public ActionContentLambda(Object first, ClickAction onClick, ContentHolder second, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.onClick = onClick;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    public ActionContentLambda(Object first, Object second, ClickAction onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (kind) {
            case 0:
                {
                    // The incoming change flags are only unboxed, which throws on null, and are
                    // never passed on; each branch forwards the stored changedFlags with bit 0
                    // set, run through updateChangedFlags, instead.
                    changed.intValue();
                    int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                    HomeScreenKt.ActionContent((AccountViewModel) this.first, (ComposableLambda) this.second, onClick,
                            composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    changed.intValue();
                    int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                    ProfileScreenKt.ResultItem((PResult) this.first, onClick, (NavActions) this.second, composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    changed.getClass();
                    int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                    // If the stored values do not match the casts for this kind, a
                    // ClassCastException is thrown here, on the first invocation rather than at
                    // construction.
                    String title = (String) this.first;
                    NavController navController = (NavController) this.second;
                    ProfileScreenKt.SettingsSection(title, onClick, navController, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    changed.intValue();
                    int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                    ProfileScreenKt.menuItem((String) this.first, (String) this.second, onClick, composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    changed.getClass();
                    int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                    ProfileScreenKt.AccountItem((AccountViewModel) this.first, (String) this.second, onClick, composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
