/*
 * Backs the two actions on an assistant message bubble, and kind picks which one runs. Kind 0 asks
 * for a rewrite of the latest non-blank assistant reply, and any other value sends the latest user
 * message again. Both paths scan session.messages backwards with a ListIterator. Both do nothing
 * while the view model reports loading. The rewrite path launches a CommandCoroutine in
 * viewModelScope and stores the job, while the resend path trims the conversation and then goes
 * through refresh and submit.
 */
package app.chat;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.main.ChatConversation;
import app.main.ChatMessage;

import java.util.ListIterator;

public final class ChatActionHandler implements Function0 {
    /**
     * Only 0 selects the rewrite path. MessageItemRenderer passes 1 for resend, and every non-zero
     * value behaves the same.
     */
    public final int kind;
    public final AgentViewModel viewModel;
    public ChatActionHandler(AgentViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Ask for a polished rewrite of the latest non-blank assistant reply
                if (!viewModel.isLoading()) {
                    ChatConversation conversation = viewModel.session;
                    int index = -1;
                    ListIterator iterator = conversation.messages.listIterator(conversation.messages.size());
                    while (true) {
                        if (!iterator.hasPrevious()) break;
                        ChatMessage msg = (ChatMessage)iterator.previous();
                        if (Intrinsics.areEqual(msg.role, "assistant") && !StringsKt.isBlank(msg.content)) {
                            // After previous(), nextIndex() is the index of the element just
                            // returned, so index points at the matching message. For example, it
                            // is 4 when the match is the last of five messages.
                            index = iterator.nextIndex();
                            break;
                        }
                    }
                    if (index >= 0) {
                        // The reply is added after a fixed instruction prefix and a blank line,
                        // and the message itself stays in the conversation.
                        String text = "请对下面的文案做润色改写：保持原意和关键信息不变，让表达更精炼、更有感染力，直接输出改写后的完整版本，不要解释过程。\n\n" + ((ChatMessage)conversation.messages.get(index)).content;
                        viewModel.setError(null);
                        viewModel.suggestions.setValue(CollectionsKt.emptyList());
                        // The launched job is stored on the view model, replacing whatever handle
                        // was held there before.
                        viewModel.job = app.coroutines.CoroutineLauncher.launch(
                            ViewModelKt.getViewModelScope(viewModel),
                            null,
                            0,
                            new CommandCoroutine(null, text, viewModel),
                            3
                        );
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Drop everything from the last user message on and send it again
                if (!viewModel.isLoading()) {
                    ChatConversation conversation = viewModel.session;
                    int index = -1;
                    ListIterator iterator = conversation.messages.listIterator(conversation.messages.size());
                    while (true) {
                        if (!iterator.hasPrevious()) break;
                        if (Intrinsics.areEqual(((ChatMessage)iterator.previous()).role, "user")) {
                            index = iterator.nextIndex();
                            break;
                        }
                    }
                    if (index >= 0) {
                        // The content is read before the removal loop, because that loop deletes
                        // this very message.
                        String text = ((ChatMessage)conversation.messages.get(index)).content;
                        // Removing at the same index again and again drops the user message and
                        // everything after it. For example, with six messages and the user at
                        // index 3, indexes 3, 4 and 5 go and three messages are left.
                        while (conversation.messages.size() > index) {
                            conversation.messages.remove(index);
                        }
                        // refresh runs after the trim and before submit adds the user text back.
                        viewModel.refresh();
                        viewModel.submit(text);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
