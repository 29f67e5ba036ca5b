/*
 * Creates a payment order for a product on the chosen channel, launches WeChat or Alipay through
 * PaymentManager, and then checks the order by id. pls is cleared on each failure path handled
 * here, and ps is true only while the WeChat branch waits and checks.
 */
package app.account2

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.main.AccountViewModel
import app.ui.checkPaymentResult
import app.ui.showToast
import com.garlerix.acc.data.Api
import com.garlerix.acc.data.PayOrderResponse
import com.garlerix.acc.data.PaymentManager
import com.garlerix.acc.data.runApi
import kotlinx.coroutines.delay

internal suspend fun PayOrderFlow(
    ctx: Context,
    act: Activity,
    pId: String,
    payCh: MutableState<String>,
    pls: MutableState<Boolean>,
    ps: MutableState<Boolean>,
    vm: AccountViewModel
) {
    val dataR = runApi {
        // The same channel value also chooses the payment branch below.
        val p = mapOf("product" to pId, "channel" to payCh.value)
        Api.service.createPayOrder(p)
    }
    if (dataR.isFailure) {
        pls.value = false
        // The error's own message is shown if it has one, otherwise a fixed fallback text.
        showToast(ctx, dataR.exceptionOrNull()?.message ?: "\u4e0b\u5355\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
        return
    }

    val o = dataR.getOrNull() as PayOrderResponse
    // Any channel other than "wx" takes the Alipay path.
    if (payCh.value == "wx") {
        if (PaymentManager.payWechat(ctx, o)) {
            ps.value = true
            // After WeChat opens, the code waits 1.5 s before checking the order result.
            delay(1500)
            checkPaymentResult(vm, pls, ctx, o.orderId)
            ps.value = false
        } else {
            pls.value = false
            showToast(ctx, "\u65e0\u6cd5\u8c03\u8d77\u5fae\u4fe1")
        }
    } else {
        // A null orderString is passed on as an empty string.
        val (ok, msg) = PaymentManager.payAlipay(act, o.orderString ?: "")
        // A failure with an empty message does not return; it falls through to the result check.
        if (!ok && msg.isNotEmpty()) {
            pls.value = false
            showToast(ctx, msg); return
        }
        checkPaymentResult(vm, pls, ctx, o.orderId)
    }
}
