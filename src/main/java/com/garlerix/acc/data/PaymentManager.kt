/*
 * Starts Alipay and WeChat payments and polls the server for the order's outcome. Alipay's
 * blocking SDK call runs on the IO dispatcher, and its status code becomes a pair of a
 * success-or-pending flag and a message. WeChat builds a PayReq from the server's order response
 * and only reports whether the request was sent. waitPaid then re-reads the order status until it
 * reads "paid" or the attempts run out.
 */
package com.garlerix.acc.data

import android.app.Activity
import android.content.Context
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** 支付入口：支付宝直接拿结果，微信的结果经回调送回。 */
object PaymentManager {

    private const val WX_APP_ID = "YOUR_WX_APP_ID"

    fun isWxPaySupported(context: Context): Boolean {
        val api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
        // Both conditions must hold: the app must be installed and its API level must reach the
        // SDK's pay constant.
        return api.isWXAppInstalled && api.wxAppSupportAPI >= Build.PAY_SUPPORTED_SDK_INT
    }

    /** 支付宝：阻塞调用放到 IO 线程，返回（是否成功/待确认, 提示文字） */
    suspend fun payAlipay(activity: Activity, orderString: String): Pair<Boolean, String> = withContext(Dispatchers.IO) {
        val result = PayTask(activity).payV2(orderString, true)
        // A missing status becomes "-1", so it falls to the else branch and yields "支付失败（-1）".
        val status = result["resultStatus"] ?: "-1"
        when (status) {
            "9000" -> Pair(true, "")           // 支付成功
            "6001" -> Pair(false, "已取消支付")
            "6004", "8000" -> Pair(true, "支付结果确认中")
            else -> Pair(false, "支付失败（$status）")
        }
    }

    /** 微信支付结果回调。 */
    @Volatile var onWxPayResult: ((Boolean, String) -> Unit)? = null

    fun payWechat(context: Context, r: PayOrderResponse): Boolean {
        val api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
        api.registerApp(WX_APP_ID)
        val req = PayReq()
        // Null fields fall back to the local app id, "Sign=WXPay", or empty strings, so the
        // request is always built.
        req.appId = r.appid ?: WX_APP_ID
        req.partnerId = r.partnerid ?: ""
        req.prepayId = r.prepayid ?: ""
        req.packageValue = r.`package` ?: "Sign=WXPay"
        req.nonceStr = r.noncestr ?: ""
        req.timeStamp = r.timestamp ?: ""
        req.sign = r.sign ?: ""
        // True only means the request was handed off; the payment's outcome is not known here.
        return api.sendReq(req)
    }

    /**
     * 轮询支付结果：返回是否已到账。
     */
    suspend fun waitPaid(orderId: String, times: Int = 12, intervalMs: Long = 2500): Boolean {
        repeat(times) {
            // A failed call gives null, which counts as not paid, so an error does not stop the
            // polling early.
            val s = runApi { Api.service.payOrderStatus(orderId) }.getOrNull()
            if (s?.status == "paid") return true
            // With the defaults, 12 tries with 2500 ms between them add up to about 30 s of
            // waiting. The delay also runs after the last try.
            delay(intervalMs)
        }
        return false
    }
}
