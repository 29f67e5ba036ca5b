/*
 * Records an agent choice by writing an (agent, message) Pair into a MutableState, matching the
 * two-argument onSend shape that ActionHandler calls.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import com.garlerix.acc.data.AgentConfig;

import kotlin.Pair;
import kotlin.Unit;

import functions.BinaryAction;

import androidx.compose.runtime.MutableState;

public final class SelectConfigAction implements BinaryAction {

    public final MutableState selectedState;

    public SelectConfigAction(MutableState selectedState) {
        this.selectedState = selectedState;
    }

    @Override
    public Object invoke(Object configArg, Object messageArg) {
        AgentConfig config = (AgentConfig) configArg;
        String message = (String) messageArg;
        // A null agent throws here, before the state is written; a null message is accepted and
        // stored as it is.
        Intrinsics.checkNotNullParameter(config, "agent");
        Pair selection = new Pair(config, message);
        selectedState.setValue(selection);
        return Unit.INSTANCE;
    }


}
