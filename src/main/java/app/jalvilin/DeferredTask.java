/*
 * Click handler whose behaviour depends on kind. Kinds 0 and 1 set the captured busy flag to true,
 * then launch ShareFileCoroutine or SaveFileCoroutine in the captured scope with the same context,
 * type, value and flag. Any other kind, as set by the second constructor, looks up an AgentConfig
 * by type through the view model. It builds a default config when none is found and passes the
 * result to the captured callback. The fields are shared across kinds and hold different types, so
 * each branch casts them to what its constructor stored.
 */
package app.jalvilin;

import app.coroutines.CoroutineLauncher;
import kotlin.Unit;
import functions.ClickAction;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.main.AccountViewModel;

import android.content.Context;

import com.garlerix.acc.data.AgentConfig;

public final class DeferredTask implements ClickAction {
    public final int kind;
    public final Object owner;
    public final Object result;
    public final Object context;
    public final String type;
    public final String value;

    /**
     * kind must be 0 or 1 for the casts in invoke to match: owner holds the scope, result the
     * state and context the Context.
     */
    public DeferredTask(CoroutineScope loadScope, MutableState mutableState, Context context, String type, String value, int kind) {
        this.kind = kind;
        this.owner = loadScope;
        this.result = mutableState;
        this.context = context;
        this.type = type;
        this.value = value;
    }

    /**
     * Always kind 2: owner holds the view model, result the fallback string and context the
     * callback.
     */
    public DeferredTask(AccountViewModel accountViewModel, String type, String value, String fallback, kotlin.jvm.functions.Function2 composableLambda) {
        this.kind = 2;
        this.owner = accountViewModel;
        this.type = type;
        this.value = value;
        this.result = fallback;
        this.context = composableLambda;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState mutableState = (MutableState) this.result;
                // The flag is set before the launch, so it already reads true when the coroutine
                // starts.
                mutableState.setValue(Boolean.TRUE);
                String type = this.type;
                String value = this.value;
                Context context = (Context) this.context;
                CoroutineLauncher.launch((CoroutineScope) this.owner, null, 0, new ShareFileCoroutine(context, type, value, mutableState, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState mutableState = (MutableState) this.result;
                mutableState.setValue(Boolean.TRUE);
                String type = this.type;
                String value = this.value;
                Context context = (Context) this.context;
                CoroutineLauncher.launch((CoroutineScope) this.owner, null, 0, new SaveFileCoroutine(context, type, value, mutableState, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                String type = this.type;
                AccountViewModel accountViewModel = (AccountViewModel) this.owner;
                AgentConfig agentConfig = accountViewModel.findAgent(type);
                if (agentConfig == null) {
                    String value = this.value;
                    String fallback = (String) this.result;
                    // Default agent: type, value and fallback fill the first three slots, followed
                    // by two empty strings, "text" and an empty list.
                    agentConfig = new AgentConfig(type, value, fallback, "", "", "text", kotlin.collections.CollectionsKt.emptyList());
                }
                ((kotlin.jvm.functions.Function2) this.context).invoke(agentConfig, null);
                return Unit.INSTANCE;
            }
        }
    }
}
