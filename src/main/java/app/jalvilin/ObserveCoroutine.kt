/*
 * Builds a ZoomStateUpdater over the float holder and state, wraps it in V0 with false and null,
 * and hands it with the data to y_2.j.
 */
package app.jalvilin

import androidx.compose.runtime.MutableState
import app.ui.y_2
import s.V0
import s0.D_2

class ObserveCoroutine(
    private val data: D_2,
    private val scope: FloatHolder,
    private val state: MutableState<Any?>
) {
    suspend fun execute() {
        val callback = ZoomStateUpdater(scope, state)
        y_2.j(data, V0(false, callback, null))
    }
}
