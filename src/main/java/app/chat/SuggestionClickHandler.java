/*
 * Zero-argument callback whose meaning depends on kind. Kind 0 submits a suggestion, kind 1
 * returns a fraction, and any other value writes index into a MutableState.
 */
package app.chat;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class SuggestionClickHandler implements Function0 {
    public final int kind;
    public final int index;
    public final Object target;
    public SuggestionClickHandler(AgentViewModel viewModel, int index) {
        this.kind = 0;
        this.target = viewModel;
        this.index = index;
    }
    /**
     * The arguments arrive in the order value, kind, target, and value is stored in index.
     */
    public SuggestionClickHandler(int value, int kind, Object target) {
        this.kind = kind;
        this.index = value;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AgentViewModel model = (AgentViewModel)target;
                // The suggestion is looked up at click time, by index, in the list's current
                // value.
                String msg = (String) ((List) model.suggestions.getValue()).get(index);
                model.submit(msg);
                return Unit.INSTANCE;
            }
            case 1: {
                // This is float division: index 2 of a list of 4 gives 0.5. An empty list gives
                // Infinity, or NaN for index 0, and no exception is thrown.
                return (float)index / ((List) target).size();
            }
            default: {
                Integer n = index;
                ((MutableState)target).setValue(n);
                return Unit.INSTANCE;
            }
        }
    }
}
