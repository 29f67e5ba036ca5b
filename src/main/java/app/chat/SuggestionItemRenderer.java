package app.chat;

import app.ui.ChatComponents;

import java.util.List;

/**
 * Lazy-list item lambda that draws one suggestion chip. The list is read again at draw time, so
 * the index must still be in range.
 */
public final class SuggestionItemRenderer implements N2.g_2 {
    public final AgentViewModel viewModel;

    public SuggestionItemRenderer(AgentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3, Object obj4) {
        w.d_2 scope = (w.d_2) obj;
        int index = ((Number) obj2).intValue();
        int changed = ((Number) obj4).intValue();
        O2.k_2.e("$this$items", scope);
        O.p_2 composer = (O.p_2) obj3;

        // When the index's change bit is unknown, it is compared now: 32 means changed, 16 means
        // same.
        if ((changed & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        if ((changed & 145) != 144 || !composer.D()) {
            String str = (String) ((List) this.viewModel.suggestions.getValue()).get(index);
            composer.W(1343542327);
            AgentViewModel viewModel = this.viewModel;
            // The handler is rebuilt when the index changed (bits 112 equal 32) or the view model
            // instance differs.
            boolean invalid = (changed & 112) == 32 | composer.h(viewModel);

            Object cached = composer.M();
            if (invalid || cached == O.l_2.a) {
                cached = new SuggestionClickHandler(viewModel, index);
                composer.g0(cached);
            }

            N2.a_2 onClick = (N2.a_2)cached;
            composer.q(false);
            ChatComponents.SuggestionChip(str, onClick, composer, 0);
        } else {
            composer.R();
        }
        return B2.o_2.a;
    }
}
