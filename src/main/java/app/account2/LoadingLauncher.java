/*
 * Click handler that sets a loading state to true and then launches a loader coroutine in the
 * captured scope. Kind 0 launches a PosterLoader and any other kind a PosterLoaderTyped; both
 * receive the same context and loading state.
 */
package app.account2;

import android.content.Context;

import kotlin.Unit;

import functions.ClickAction;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class LoadingLauncher implements ClickAction {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState loading;
    public final Context context;

    public LoadingLauncher(CoroutineScope loadScope, MutableState mutableState, Context context, int kind) {
        this.kind = kind;
        this.scope = loadScope;
        this.loading = mutableState;
        this.context = context;
    }

    @Override // functions.ClickAction
    public final Object run() {
        switch (this.kind) {
            case 0:
                // The flag is set before launch, so the state already reads true when the
                // coroutine begins. EmptyCoroutineContext adds nothing to the scope's own context,
                // and CoroutineStart.DEFAULT schedules the coroutine immediately.
                this.loading.setValue(Boolean.TRUE);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PosterLoader(this.context, this.loading, null));
                return Unit.INSTANCE;
            default:
                this.loading.setValue(Boolean.TRUE);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PosterLoaderTyped(this.context, this.loading, null));
                return Unit.INSTANCE;
        }
    }
}
