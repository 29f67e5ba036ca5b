package app.chat;

import app.main.ChatMessage;

import app.ui.ChatComponents;

import java.util.List;

/**
 * Lazy-list item lambda: user messages get a plain bubble, while other roles get a bubble with
 * citations and rewrite/regenerate actions.
 */
public final class MessageItemRenderer extends O2.l_2 implements N2.g_2 {
    public final AgentViewModel viewModel;
    public final List messages;
    public MessageItemRenderer(List messages, AgentViewModel viewModel) {
        super(4);
        this.messages = messages;
        this.viewModel = viewModel;
    }
    @Override
    public final Object g(Object obj, Object obj2, Object obj3, Object obj4) {
        w.d_2 $this$items = (w.d_2)obj;
        int idx = ((Number)obj2).intValue();
        O.p_2 composer = (O.p_2)obj3;
        int changed = ((Number)obj4).intValue();

        // Fills the unknown change bits for scope (4 or 2) and index (32 or 16) before the skip
        // test on mask 147.
        if ((changed & 6) == 0) changed |= composer.f($this$items) ? 4 : 2;
        if ((changed & 48) == 0) changed |= composer.d(idx) ? 32 : 16;

        if ((changed & 147) != 146 || !composer.D()) {
            ChatMessage msg = (ChatMessage)messages.get(idx);
            composer.W(-1301322501);

            AgentViewModel config = viewModel;
            int attachedKey = config.attempts.e();
            boolean isUser = O2.k_2.a(msg.role, "user");

            if (isUser) {
                composer.W(1343497552);
                ChatComponents.UserBubble(msg.content, composer, 0);
                composer.q(false);
            } else {
                composer.W(1343499529);
                String txt = msg.content;
                List citations = msg.citations;
                AgentViewModel host = config;
                int retries = attachedKey;

                // Only the last message, while loading, shows the streaming state.
                boolean streaming = host.isLoading() && msg == C2.m_2.p0(host.session.messages) && retries >= 0;

                composer.W(1343506514);
                boolean cursorChanged = composer.h(config);
                Object cachedRewrite = composer.M();
                Object rewriteTrigger = O.l_2.a;
                // Both action handlers are cached per view model, so the bubble isn't given new
                // lambdas on every recomposition.
                if (cursorChanged || cachedRewrite == rewriteTrigger) {
                    cachedRewrite = new ChatActionHandler(config, 0);
                    composer.g0(cachedRewrite);
                }
                N2.a_2 backfillChunkIndex = (N2.a_2) cachedRewrite;
                composer.q(false);

                composer.W(1343508620);
                Object key = rewriteTrigger;
                AgentViewModel viewModel = config;
                boolean changed2 = composer.h(viewModel);
                Object playerUri = composer.M();
                if (changed2 || playerUri == key) {
                    playerUri = new ChatActionHandler(config, 1);
                    composer.g0(playerUri);
                }
                N2.a_2 attempt = (N2.a_2) playerUri;
                composer.q(false);

                ChatComponents.MessageBubble(txt, citations, streaming, backfillChunkIndex, attempt, composer, 0, 0);
                composer.q(false);
            }
            composer.q(false);
        } else {
            composer.R();
        }
        return B2.o_2.a;
    }
}
