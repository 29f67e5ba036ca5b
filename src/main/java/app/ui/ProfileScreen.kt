@file:JvmMultifileClass
@file:JvmName("ProfileScreenKt")

package app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.main.AccountViewModel
import com.garlerix.acc.data.PaymentManager

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * After the payment app returns: waits for the server to mark [orderId] paid, ends the loading
 * state, and on payment refreshes the quota and points.
 */
suspend fun checkPaymentResult(vm: AccountViewModel, loading: MutableState<Boolean>, context: Context, orderId: String) {
    val paid = PaymentManager.waitPaid(orderId)
    loading.value = false
    if (paid) {
        vm.refreshCredits()
        showToast(context, "充值成功")
    } else {
        showToast(context, "暂未确认到账，请稍后在订单中查看")
    }
}

/** Hides a result dialog held in [state] (shown while it holds a value). */
fun dismissDialog(state: MutableState<Any?>) {
    state.value = null
}

/** The tabbed screen with its bottom bar (the host's). */
@Composable
fun BottomNavScreen(vm: AccountViewModel) = com.garlerix.acc.BottomNavScreen(vm)

/** The settings list of the profile tab; filled by the profile issue. */
@Composable
fun SettingsMenu(vm: AccountViewModel) {
}

/** The recharge screen of the profile tab; filled by the profile issue. */
@Composable
fun RechargeScreen(vm: AccountViewModel) {
}
