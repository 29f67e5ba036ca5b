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

/**
 * Lazy-list item lambda: user messages get a plain bubble, while other roles get a bubble with
 * citations and rewrite/regenerate actions.
 */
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
        int idx = ((Number)obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj3;
        int changed = ((Number)obj4).intValue();

        // Fills the unknown change bits for scope (4 or 2) and index (32 or 16) before the skip
        // test on mask 147.
        if ((changed & 6) == 0) changed |= composer.changed($this$items) ? 4 : 2;
        if ((changed & 48) == 0) changed |= composer.changed(idx) ? 32 : 16;

        if ((changed & 147) != 146 || !composer.getSkipping()) {
            ChatMessage msg = (ChatMessage)messages.get(idx);
            composer.startReplaceGroup(-1301322501);

            AgentViewModel config = viewModel;
            int attachedKey = config.attempts.getIntValue();
            boolean isUser = Intrinsics.areEqual(msg.role, "user");

            if (isUser) {
                composer.startReplaceGroup(1343497552);
                ChatComponents.UserBubble(msg.content, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1343499529);
                String txt = msg.content;
                List citations = msg.cards;
                AgentViewModel host = config;
                int retries = attachedKey;

                // Only the last message, while loading, shows the streaming state.
                boolean streaming = host.isLoading() && msg == CollectionsKt.lastOrNull(host.session.messages) && retries >= 0;

                composer.startReplaceGroup(1343506514);
                boolean cursorChanged = composer.changedInstance(config);
                Object cachedRewrite = composer.rememberedValue();
                Object rewriteTrigger = O.l_2.a;
                // Both action handlers are cached per view model, so the bubble isn't given new
                // lambdas on every recomposition.
                if (cursorChanged || cachedRewrite == rewriteTrigger) {
                    cachedRewrite = new ChatActionHandler(config, 0);
                    composer.updateRememberedValue(cachedRewrite);
                }
                Function0 backfillChunkIndex = (Function0) cachedRewrite;
                composer.endReplaceGroup();

                composer.startReplaceGroup(1343508620);
                Object key = rewriteTrigger;
                AgentViewModel viewModel = config;
                boolean changed2 = composer.changedInstance(viewModel);
                Object playerUri = composer.rememberedValue();
                if (changed2 || playerUri == key) {
                    playerUri = new ChatActionHandler(config, 1);
                    composer.updateRememberedValue(playerUri);
                }
                Function0 attempt = (Function0) playerUri;
                composer.endReplaceGroup();

                ChatComponents.MessageBubble(txt, citations, streaming, backfillChunkIndex, attempt, composer, 0, 0);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
