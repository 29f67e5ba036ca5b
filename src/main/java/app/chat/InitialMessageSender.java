/*
 * Coroutine body that sends an opening prompt only once. It submits the prompt only when it is
 * non-null and the session has no messages yet, so running it again after the conversation has
 * started does nothing.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InitialMessageSender extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AgentViewModel viewModel;
    public final String prompt;
    public InitialMessageSender(kotlin.coroutines.Continuation c, String prompt, AgentViewModel viewModel) {
        super(2, c);
        this.prompt = prompt;
        this.viewModel = viewModel;
    }
    @Override public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation new_) {
        // create passes along the same prompt and view model, so every run uses the values given
        // at construction.
        return new InitialMessageSender(new_, prompt, viewModel);
    }
    @Override public Object invoke(Object p1, Object p2) { return ((InitialMessageSender)create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE); }
    @Override public Object invokeSuspend(Object it) {
        ResultKt.throwOnFailure(it);
        String p = prompt;
        if (p != null && viewModel.session.messages.isEmpty()) viewModel.submit(p);
        return Unit.INSTANCE;
    }
}
