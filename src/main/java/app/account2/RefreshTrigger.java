/*
 * Click action for the deletion buttons in AccountScreenContent. It sets the shared flag to true,
 * wraps the context, flag and state in an AuthResultHandler, and launches a DeleteAccountCall in
 * the view model's coroutine scope. Kinds 0 and 1 differ only in the code given to the handler, 2
 * or 3.
 */
package app.account2;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.account.AuthResultHandler;

import app.main.AccountViewModel;
import app.main.DeleteAccountCall;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import functions.ClickAction;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RefreshTrigger implements ClickAction {

    /**
     * AccountScreenContent passes 0 or 1 to match its own branch; any value other than 0 runs the
     * second branch.
     */
    public final int kind;

    public final MutableState flag;
    public final Context context;
    public final MutableState state;

    public final AccountViewModel scope;

    public RefreshTrigger(int n, MutableState flag, MutableState state, Context context, AccountViewModel scope) {
        this.kind = n;
        this.scope = scope;
        this.flag = flag;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {

            // Marks the request as running, then deletes the account on the view model's scope.
            case 0 -> {
                Boolean running = Boolean.TRUE;
                MutableState flag = this.flag;
                // Set before the launch, so the button disables and the label changes on the next
                // recomposition, even before the coroutine starts.
                flag.setValue(running);
                MutableState state = this.state;
                Context context = this.context;
                AuthResultHandler handler = new AuthResultHandler(context, flag, state, 2);
                AccountViewModel scope = this.scope;
                // The coroutine runs in the view model's scope, so its lifetime follows the view
                // model and not this click; invoke returns at once.
                BuildersKt.launch(ViewModelKt.getViewModelScope(scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAccountCall(scope, handler, null));
                return Unit.INSTANCE;
            }

            default -> {
                Boolean running = Boolean.TRUE;
                MutableState flag = this.flag;
                flag.setValue(running);
                MutableState state = this.state;
                Context context = this.context;
                // Same steps as kind 0; only the code passed to AuthResultHandler differs, 3
                // instead of 2.
                AuthResultHandler handler = new AuthResultHandler(context, flag, state, 3);
                AccountViewModel scope = this.scope;
                BuildersKt.launch(ViewModelKt.getViewModelScope(scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAccountCall(scope, handler, null));
                return Unit.INSTANCE;
            }
        }
    }
}
