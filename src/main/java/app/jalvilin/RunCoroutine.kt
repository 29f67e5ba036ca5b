/*
 * Passes the data to U0_2.d together with a UiActionHandler built from the float holder, the value
 * 3 and the state.
 */
package app.jalvilin

import androidx.compose.runtime.MutableState
import app.account.UiActionHandler
import s.U0_2
import s0.D_2

class RunCoroutine(
    private val data: D_2,
    private val scope: FloatHolder,
    private val state: MutableState<Any?>
) {
    suspend fun execute() {
        U0_2.d(data, UiActionHandler(scope, 3, state))
    }
}
