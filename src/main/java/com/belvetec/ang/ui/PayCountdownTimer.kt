/*
 * Drives the payment QR countdown. A CountDownTimer ticks every second and writes the time left as
 * hours, minutes and seconds into three TextViews, and it shows one warning at the 60-second mark.
 * When it finishes, it zeroes the display and gives ShoppingActivity a dialog callback that clears
 * the QR-showing flag, stops order polling and dismisses the sheet.
 */
package com.belvetec.ang.ui

import android.os.CountDownTimer
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class PayCountdownTimer(
    millis: Long,
    private val tvH: TextView,
    private val tvM: TextView,
    private val tvS: TextView,
    private val warned: Ref.BooleanRef,
    private val activity: ShoppingActivity,
    private val sheet: BottomSheetDialog
) : CountDownTimer(millis, 1000L) {
    override fun onTick(ms: Long) {
        // Integer division drops the leftover milliseconds. For example, 3725400 ms gives total
        // 3725, so h=1, m=125/60=2 and s=5.
        val total = (ms / 1000).toInt()
        val h = total / 3600
        val m = (total % 3600) / 60
        val s = total % 60

        tvH.text = String.format("%02d时", h)
        tvM.text = String.format("%02d分", m)
        tvS.text = String.format("%02d秒", s)

        // The flag is set before the toast in the shared BooleanRef, so whoever holds that Ref
        // gets the warning at most once.
        if (!warned.element && total == 60) {
            warned.element = true
            Toast.makeText(activity, "二维码即将过期，请尽快完成支付", Toast.LENGTH_SHORT).show()
        }
    }


    override fun onFinish() {
        // The last onTick usually lands above zero, so the display is set to zero here.
        tvH.text = "00时"
        tvM.text = "00分"
        tvS.text = "00秒"

        // 倒计时结束时，弹窗提示并关闭二维码弹层、停止轮询
        activity.ensureLoggedInDialog(
            msg = "支付二维码已过期，请重新下单。",
            showCancel = true,
            title = "提示",
            positiveText = "我知道了",
            positiveDanger = false,
            negativeDanger = false
        ) {
            activity.qrSheetShowing = false
            activity.stopPollingVmq()
            sheet.dismiss()
        }
    }

}
