package app.home;

import collections.Checks;

import com.garlerix.acc.data.AgentConfig;

import core.AgentMessage;
import core.VoidResult;

import functions.BinaryAction;

import androidx.compose.runtime.MutableState;

public final class SelectConfigAction implements BinaryAction {

    public final MutableState selectedState;

    public SelectConfigAction(MutableState selectedState) {
        this.selectedState = selectedState;
    }

    /**
     * Stores the pair (config, message) in the state. A null config is rejected before the state
     * changes, while the message may be null.
     */
    @Override
    public Object invoke(Object configArg, Object messageArg) {
        AgentConfig config = (AgentConfig) configArg;
        String message = (String) messageArg;
        Checks.requireParameter("agent", config);
        kotlin.Pair selection = new kotlin.Pair(config, message);
        selectedState.setValue(selection);
        return VoidResult.INSTANCE;
    }


}
