/*
 * Item content for the chat message list. For each index it takes the ChatMessage from the list it
 * was built with and draws it as either a user bubble or an assistant bubble. Assistant bubbles
 * get citation cards, a streaming flag and two remembered ChatActionHandler callbacks: kind 0 for
 * rewrite and kind 1 for regenerate. Both callbacks are cached per view model instance.
 */
package app.chat;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.main.ChatMessage;

import app.ui.ChatComponents;

import java.util.List;

public final class MessageItemRenderer extends Lambda implements Function4 {
    public final AgentViewModel viewModel;
    public final List messages;
    public MessageItemRenderer(List messages, AgentViewModel viewModel) {
        super(4);
        this.messages = messages;
        this.viewModel = viewModel;
    }
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope $this$items = (androidx.compose.foundation.lazy.LazyItemScope)obj;
        int index = ((Number)obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj3;
        int changed = ((Number)obj4).intValue();

        // Missing change bits are filled in by asking the composer: 4 or 2 for the scope, and 32
        // or 16 for the index.
        if ((changed & 6) == 0) changed |= composer.changed($this$items) ? 4 : 2;
        if ((changed & 48) == 0) changed |= composer.changed(index) ? 32 : 16;

        // The item is skipped only when the masked bits equal 146 and the composer is skipping. A
        // masked value of 146 means both scope and index were reported unchanged.
        if ((changed & 147) != 146 || !composer.getSkipping()) {
            ChatMessage msg = (ChatMessage)messages.get(index);
            composer.startReplaceGroup(-1301322501);

            // attempts is read for every message, but it is used only in the streaming test below.
            int attempts = viewModel.attempts.getIntValue();
            boolean isUser = Intrinsics.areEqual(msg.role, "user");

            if (isUser) {
                composer.startReplaceGroup(1343497552);
                ChatComponents.UserBubble(msg.content, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1343499529);
                String text = msg.content;
                List citations = msg.cards;

                // A bubble streams only while loading, and only if it is the same object as the
                // last session message, compared by identity. For example, with three messages
                // while loading, only the third one streams.
                boolean streaming = viewModel.isLoading() && msg == CollectionsKt.lastOrNull(viewModel.session.messages) && attempts >= 0;

                composer.startReplaceGroup(1343506514);
                boolean rewriteChanged = composer.changedInstance(viewModel);
                Object rewriteAction = composer.rememberedValue();
                Object empty = O.ComposerCompanion.EMPTY;
                // Handlers are built once and reused until the view model instance changes, so the
                // bubble gets the same function objects on every pass.
                if (rewriteChanged || rewriteAction == empty) {
                    rewriteAction = new ChatActionHandler(viewModel, 0);
                    composer.updateRememberedValue(rewriteAction);
                }
                Function0 onRewrite = (Function0) rewriteAction;
                composer.endReplaceGroup();

                composer.startReplaceGroup(1343508620);
                boolean regenerateChanged = composer.changedInstance(viewModel);
                Object regenerateAction = composer.rememberedValue();
                if (regenerateChanged || regenerateAction == empty) {
                    regenerateAction = new ChatActionHandler(viewModel, 1);
                    composer.updateRememberedValue(regenerateAction);
                }
                Function0 onRegenerate = (Function0) regenerateAction;
                composer.endReplaceGroup();

                ChatComponents.MessageBubble(text, citations, streaming, onRewrite, onRegenerate, composer, 0, 0);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
