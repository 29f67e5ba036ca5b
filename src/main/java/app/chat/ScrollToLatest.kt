/*
 * Animates the list to the last message. An empty conversation leaves it unchanged.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToLatest(vm: AgentViewModel, listState: LazyListState) {
    if (vm.session.messages.isNotEmpty()) {
        listState.animateScrollToItem(vm.session.messages.size - 1)
    }
}
