/*
 * Item content for the suggestion row. For each index it reads the current suggestion text from
 * the view model and shows it as a chip. Clicking the chip submits that text through a remembered
 * SuggestionClickHandler.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import app.ui.ChatComponents;

import java.util.List;

public final class SuggestionItemRenderer implements Function4 {
    public final AgentViewModel viewModel;

    public SuggestionItemRenderer(AgentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        int changed = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$items");
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;

        // Only the index is checked for change; the scope argument is never compared.
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // The item is skipped only when the masked bits equal 144, meaning the index was reported
        // unchanged, and the composer is skipping.
        if ((changed & 145) != 144 || !composer.getSkipping()) {
            String str = (String) ((List) this.viewModel.suggestions.getValue()).get(index);
            composer.startReplaceGroup(1343542327);
            AgentViewModel viewModel = this.viewModel;
            // The handler is rebuilt when the index bits read 32 (changed) or the view model
            // instance has changed; otherwise the cached one is reused. Both operands are always
            // evaluated, because | does not short-circuit.
            boolean invalid = (changed & 112) == 32 | composer.changedInstance(viewModel);

            Object cached = composer.rememberedValue();
            if (invalid || cached == O.ComposerCompanion.EMPTY) {
                cached = new SuggestionClickHandler(viewModel, index);
                composer.updateRememberedValue(cached);
            }

            Function0 onClick = (Function0)cached;
            composer.endReplaceGroup();
            ChatComponents.SuggestionChip(str, onClick, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
