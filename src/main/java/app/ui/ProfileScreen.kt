package app.ui

import android.content.Context
import android.widget.Toast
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
