/*
 * Collects the repository's events flow into a new PaintBlock built with an empty list, the state
 * and 2.
 */
package app.fetch

import androidx.compose.runtime.MutableState

class FetchThird(
    private val repository: ChatRepository,
    private val state: MutableState<Any?>
) {
    suspend fun execute() {
        repository.events.collect(PaintBlock(ArrayList(), state, 2))
    }
}
