/*
 * Polls the order's payment status for ShoppingActivity as a Runnable that reposts itself on
 * activity.pollHandler. Each run stops polling when elapsedRealtime has passed endAt or
 * lastOrderId is null; otherwise it calls checkVmqOrder. Code 1 tears down the QR sheet and its
 * timer, then shows a success dialog. The dialog's callback sets RESULT_OK with a "paid" extra and
 * finishes. Other replies reschedule unless msg contains "已过期", and the error callback always
 * reschedules.
 */
package com.belvetec.ang.ui

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import org.json.JSONObject

    class VmqPollTask(
        private val endAt: Long,
        private val activity: ShoppingActivity,
        private val intervalSeconds: Int
    ) : Runnable {
        override fun run() {
            // 1) 是否到达时长上限
            val remain = endAt - SystemClock.elapsedRealtime()
            Log.i(activity.TAG, "startPollingVmq() tick, 剩余=${remain}ms, orderId=${activity.lastOrderId}")
            if (remain <= 0L) {
                Log.w(activity.TAG, "startPollingVmq() 超时结束")
                activity.stopPollingVmq()
                return
            }

            // 2) 没有订单号时停止轮询
            if (activity.lastOrderId == null) {
                Log.w(activity.TAG, "startPollingVmq() lastOrderId 为空，停止轮询")
                activity.stopPollingVmq()
                return
            }

            val oid = activity.lastOrderId!!

            // 3) 请求订单状态
            activity.checkVmqOrder(oid, { resp: JSONObject ->
                val code = resp.optInt("code", -1)
                val msg  = resp.optString("msg", "")
                Log.i(activity.TAG, "轮询结果：code=$code, msg=$msg")

                if (code == 1) {
                    // 3.1 支付成功：关闭二维码弹层，弹窗提示，用户确认后返回上个界面
                    Log.i(activity.TAG, "轮询判定：支付成功")

                    // 停掉二维码弹层及其倒计时，避免弹窗关闭后被误判为“手动关闭”
                    activity.qrSheet?.setOnDismissListener(null)
                    activity.qrSheetShowing = false
                    activity.payTimer?.cancel()
                    activity.qrSheet?.dismiss()

                    // 本地轮询结束
                    activity.stopPollingVmq()

                    activity.ensureLoggedInDialog(
                        msg = "点击前往连接",
                        showCancel = true,
                        title = "支付成功",
                        positiveText = "确定",
                        positiveDanger = false,
                        negativeDanger = false
                    ) {
                        val result = Intent().apply { putExtra("paid", true) }
                        activity.setResult(Activity.RESULT_OK, result)
                        activity.finish()
                    }
                } else {
                    // 3.2 未到账或失败：
                    // 若返回“已过期”，轮询在后台悄悄结束（不弹窗、不额外打印）；
                    // 二维码到期的提示交给 payTimer.onFinish() 统一弹窗
                    if (!msg.contains("已过期")) {
                        // Reposting this same instance keeps endAt across runs. If pollHandler is
                        // null, the chain ends without stopPollingVmq.
                        activity.pollHandler?.postDelayed(this@VmqPollTask, intervalSeconds * 1000L)
                    }
                }
            }, { err ->
                // 网络错误：静默重试
                Log.w(activity.TAG, "轮询错误：$err（将继续重试）")
                // Retries never stop on their own, but the endAt check at the start of the next
                // run limits them.
                activity.pollHandler?.postDelayed(this@VmqPollTask, intervalSeconds * 1000L)
            })
        }
    }
