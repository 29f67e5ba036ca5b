/*
 * Continuation for AgentViewModel.fetchSuggestions. On resume it stores the result, sets the sign
 * bit of label, and calls fetchSuggestions again with itself.
 */
package app.chat;

public final class ChatSuspendState extends H2.c_2 {
    public final AgentViewModel viewModel;
    public AgentViewModel sourceModel;
    public Object result;
    public int label;
    public ChatSuspendState(AgentViewModel viewModel, H2.c_2 $completion) {
        super($completion);
        this.viewModel = viewModel;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchSuggestions(this);
    }
}
