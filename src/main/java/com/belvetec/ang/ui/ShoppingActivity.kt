/*
 * Lists purchasable plans as cards fetched from the plan endpoint, lets the user pick a plan and
 * billing cycle, and runs the purchase chain: save order, fetch its detail, request checkout, then
 * open the returned pay URL in PayWebActivity. One shared card dialog, referenced by progressDlg,
 * gives step feedback; setOrUpdateCardDialog creates it through ensureLoggedInDialog(force = true)
 * or edits it in place, and hideCardDialog dismisses and forgets it. A second path shows a QR
 * bottom sheet for a pay URL, runs a countdown and polls the pay service's checkOrder every few
 * seconds until the order is paid, fails, the sheet closes or time runs out. onResume either
 * finishes the screen after a launched payment or rebuilds the sheet from cached parameters.
 * OkHttp callbacks run off the main thread and hop back with runOnUiThread before touching views,
 * dialogs or the adapter.
 */
package com.belvetec.ang.ui

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.belvetec.ang.R
import com.belvetec.ang.dto.V2Plan
import com.belvetec.ang.util.api
import com.belvetec.ang.util.pay

import java.net.URLEncoder

import kotlin.jvm.internal.Ref

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

class ShoppingActivity : BaseActivity() {
    /**
     * Gson target for the plan list response; fetchPlans turns a null data field into an empty
     * list.
     */
    data class V2PlanResponse(
        @SerializedName("data")
        val data: List<V2Plan>?
    )
    /**
     * One card per V2Plan, built in buildPlanCards; cycles holds only cycles whose price is above
     * zero, in month, quarter, half-year, year order.
     */
    data class PlanCard(
        val planId: Int,
        val name: String,        // 套餐显示名
        val tier: Tier,          // 底色
        val transferGb: Int,     // 流量
        val deviceLimit: Int,    // 设备数
        val content: String,     // 套餐内容描述
        val cycles: List<CycleOption>  // 周期：月、季、半年、年
    )
    /**
     * Goes through setOrUpdateCardDialog, so an open "please wait" card is turned into this error
     * card in place instead of stacking a second dialog; its only button just closes it.
     */
    private fun showStepError(msg: String) {
        setOrUpdateCardDialog(
            title = "出错了",
            message = msg,
            positiveText = "我知道了",
            showCancel = false,
            cancelable = false,
            onPositive = {
                hideCardDialog()
            }
        )
    }
    // ===== 倒计时定时器 =====
    internal var payTimer: CountDownTimer? = null

    /**
     * Assigned in onCreate before loadPlansAndTips runs, because the fetchPlans callback calls
     * adapter.updateData.
     */
    private lateinit var adapter: ShoppingAdapter
    /**
     * Set together with selectedCycle, and only by onCycleSelected; startPurchase refuses to run
     * while either is null.
     */
    private var selectedCard: PlanCard? = null
    private var selectedCycle: CycleOption? = null
    /**
     * Created lazily by showLoading and reused on later calls; hideLoading only dismisses it.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * The one live card dialog; while non-null, setOrUpdateCardDialog edits it instead of creating
     * another, and hideCardDialog sets it back to null.
     */
    private var progressDlg: androidx.appcompat.app.AlertDialog? = null
    /**
     * Shared client for plan, detail, checkout, QR and order-status calls; startPurchase builds
     * its own for the order save request.
     */
    private val client = OkHttpClient()

    // Bottom Sheet 展示二维码
    internal var qrSheet: BottomSheetDialog? = null
    /**
     * Set just before PayWebActivity is started; the next onResume clears it and finishes this
     * screen.
     */
    private var payLaunched = false

    // 轮询
    internal var pollHandler: Handler? = null
    /**
     * The current poll task; stopPollingVmq removes it from pollHandler and drops both references.
     */
    private var pollRunnable: Runnable? = null

    // VMQ 创建的订单号
    internal var lastOrderId: String? = null

    // 最后一次二维码弹层参数
    private var lastQrBitmap: Bitmap? = null
    /**
     * Cached by showQrBottomSheet for rebuilding the sheet in onResume, and read by
     * beginPollingAfterSheetShown as the first source of the order id.
     */
    private var lastPayUrl: String? = null
    private var lastAmount: String = ""
    /**
     * Minutes for the countdown and the poll window; stays 5 until fetchAndShowQrFromVmq or
     * showQrBottomSheet sets it.
     */
    private var lastTimeoutMin: Int = 5

    internal val TAG = "VPN-UI"
    /**
     * Wires the list and buttons first, then starts loading; the adapter must exist before
     * loadPlansAndTips because the plan fetch callback fills it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_activity_shopping)

        val sp = getSharedPreferences("v2board", Context.MODE_PRIVATE)
        val rv = findViewById<RecyclerView>(R.id.rv)
        // Logs only the key names stored in the preference file, not their values.
        Log.d("VPN-UI",sp.all.keys.toString())
        // The adapter starts empty and reports a tapped cycle through the lambda, which forwards
        // it to onCycleSelected.
        adapter = ShoppingAdapter(emptyList()) { card, cycle ->
            onCycleSelected(card, cycle)
        }
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter

        // The back icon closes the screen with no result.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // 价格条的购买按钮（单独绑定）
        findViewById<TextView>(R.id.btn_buy).setOnClickListener { startPurchase() }
        // The customer service row opens CustomerServiceActivity.
        findViewById<View>(R.id.ll_cs).setOnClickListener {
            startActivity(Intent(this, CustomerServiceActivity::class.java))
        }
        loadPlansAndTips()
    }

    /**
     * Stores the selection, mirrors plan id and cycle key into the adapter so it can mark the
     * chosen cell, and redraws the whole list; the price bar gets the name, the cycle label and a
     * two-decimal price, so 9.9 shows as "¥9.90".
     */
    private fun onCycleSelected(card: PlanCard, cycle: CycleOption) {
        selectedCard = card
        selectedCycle = cycle
        adapter.selectedPlanId = card.planId
        adapter.selectedCycleKey = cycle.cycleKey
        adapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.tv_selected_label).text = "${card.name} · ${cycle.durationLabel}"
        findViewById<TextView>(R.id.tv_selected_price).text = "¥" + String.format("%.2f", cycle.priceYuan)
    }

    /**
     * Checks run in order: a selection must exist, then a login token; only then is the loading
     * card shown and the order save request sent.
     */
    private fun startPurchase() {
        val card = selectedCard
        val cycle = selectedCycle
        if (card == null || cycle == null) {
            Toast.makeText(this, "请先选择套餐和周期", Toast.LENGTH_SHORT).show()
            return
        }
        if (!ensureLoggedInDialog()) return

        val prefs = getSharedPreferences("v2board", Context.MODE_PRIVATE)
        // The !! cannot fail here because ensureLoggedInDialog returns true only when auth_data is
        // non-empty.
        val token = prefs.getString("auth_data", null)!!
        var plan_id=card.planId
        // This loading card becomes progressDlg; the save callback hides it and later steps open
        // and update a new one.
        setOrUpdateCardDialog(
            title = "请稍候",
            message = "正在创建订单…",
            positiveText = null,
            showCancel = false,
            cancelable = false
        )
        // A separate client from the class field, used only for this order save request.
        val client = OkHttpClient()
        val sp = getSharedPreferences("v2board", Context.MODE_PRIVATE)
        // ⚠️返回优惠标识
        val userplanname =
            sp.getString("user_plan_name", "").toString()

        val formBuilder =
            okhttp3.FormBody.Builder()
                .add("period", cycle.cycleKey)
                .add("plan_id", plan_id.toString())

        // The coupon is added only when all three hold: the stored user plan name equals the promo
        // label, the card name contains "黄金会员", and the cycle is monthly; these are the same users
        // and plans for which buildPlanCards shows the 9.9 monthly price.
        if (userplanname == "新用户限时测试" && card.name.contains("黄金会员") && cycle.cycleKey=="month_price") {
            // 表单添加优惠券
            formBuilder.add("coupon_code", "koiBiNBm")

            Log.i("VPN-UI", "触发优惠逻辑：黄金会员月付 + 新用户限时测试，添加 coupon_code=koiBiNBm")
        }

        val requestBody = formBuilder.build()
        val request = okhttp3.Request.Builder()
            .url(api("/user/order/save"))
            .addHeader("Authorization", token)
            .post(requestBody)
            .build()
        // The request runs asynchronously; both callbacks come on an OkHttp thread and move to the
        // UI thread before showing anything.
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
                runOnUiThread { showStepError("创建订单失败：${e.message}") }
            }
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // The body is read once, off the UI thread, before the hop; the string is then
                // used by both the success and the error branches.
                val resp = response.body?.string()
                runOnUiThread {
                    // Hiding clears progressDlg, so the next setOrUpdateCardDialog call creates a
                    // fresh card instead of updating the old one.
                    hideCardDialog()
                    if (response.isSuccessful) {
                        try {
                            setOrUpdateCardDialog("请稍候", "正在获取订单详情…")

                            // The save endpoint returns the trade number as the "data" string; a
                            // missing field gives "", which goes to the no-order-number branch,
                            // and non-JSON text lands in the catch below.
                            val json = org.json.JSONObject(resp ?: "")
                            val tradeNo = json.optString("data")
                            Log.i(TAG, "订单信息:$tradeNo")
                            if (tradeNo.isNotEmpty()) {
                                // The token is read again with an empty fallback;
                                // checkoutOrderFixed reports a blank token through onErr instead
                                // of sending.
                                val token = sp.getString("auth_data", null) ?: ""
                                // The steps run in sequence: detail, then checkout.
                                // fetchOrderDetail hides the card and shows a toast on its own
                                // failures, so checkout only starts after a detail response that
                                // parses.
                                fetchOrderDetail(tradeNo, token) { detail ->
                                    Toast.makeText(this@ShoppingActivity, "下单成功，已获取详情", Toast.LENGTH_SHORT).show()
                                    Log.i(TAG, "订单详情: $detail")
                                    // Updates the card opened before the detail request in place,
                                    // because progressDlg still points to it.
                                    setOrUpdateCardDialog("请稍候", "正在获取支付链接…")
                                    // Payment method id is fixed at 1; a type 1 result with a
                                    // non-blank "data" URL is the only case that leaves this
                                    // screen.
                                    checkoutOrderFixed(
                                        tradeNo = tradeNo,
                                        methodId = 1,
                                        auth = token,
                                        onOk = { data ->
                                            hideCardDialog()
                                            Log.i(TAG, "checkout 返回: $data")
                                            val type = data.optInt("type", -1)
                                            val payurl = data.optString("data", "")
                                            Log.i(TAG, "payurl 返回: $payurl")

                                            if (type == 1 && payurl.isNotBlank()) {
                                                // Set before startActivity so that returning from
                                                // the payment page triggers onResume to finish this
                                                // screen.
                                                payLaunched = true
                                                startActivity(
                                                    Intent(this@ShoppingActivity, PayWebActivity::class.java)
                                                        .putExtra("url", payurl)
                                                )
                                            } else {
                                                // Any other type, or a blank URL, only shows a toast
                                                // and keeps the user on this screen.
                                                Toast.makeText(this@ShoppingActivity, "checkout 返回异常，无法获取支付URL", Toast.LENGTH_SHORT).show()
                                            }
                                        },
                                        onErr = { err ->
                                            hideCardDialog()
                                            val msg = try {
                                                // Checkout errors may be JSON with a "message"
                                                // field; a blank message or a non-JSON error falls
                                                // back to the raw error text.
                                                org.json.JSONObject(err).optString("message").ifBlank { err }
                                            } catch (_: Exception) { err }
                                            Toast.makeText(this@ShoppingActivity, "获取支付链接失败: $msg", Toast.LENGTH_LONG).show()
                                            Log.e(TAG, "checkout 失败: $err")
                                        }
                                    )
                                }
                            } else {
                                // A 2xx response without a trade number closes the card and stops
                                // the chain.
                                hideCardDialog()
                                Toast.makeText(this@ShoppingActivity, "订单创建成功，但未获取到订单号", Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            // Reached when the save response is not valid JSON or the dialog and
                            // request setup throws; the card is closed so the screen is not left
                            // blocked.
                            hideCardDialog()
                            Toast.makeText(this@ShoppingActivity, "订单创建成功，但解析失败", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        try {
                            // For a non-2xx status, shows the server's "message" (default "未知错误");
                            // if the body is not JSON, the raw body is shown instead.
                            val err = org.json.JSONObject(resp ?: "").optString("message", "未知错误")
                            Toast.makeText(this@ShoppingActivity, "失败: $err", Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            Toast.makeText(this@ShoppingActivity, "失败: $resp", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })
    }

    /**
     * Opens a non-cancelable loading card with no buttons, then starts fetchPlans, which dismisses
     * that card on every path: missing token, network failure, success and parse error.
     */
    private fun loadPlansAndTips() {
        val prefs = getSharedPreferences("v2board", MODE_PRIVATE)


        ensureLoggedInDialog(
            "正在加载套餐…",
            force = true,
            neutralTitle = "请稍候",
            positiveText = null,
            cancelable = false,
            showCancel = false
        )

        // Runs asynchronously, so the promo check below runs right away and does not wait for the
        // plans.
        fetchPlans()
        val userplanname =
            prefs.getString("user_plan_name", "").toString()

        // Promo users get a tip dialog one second later; the delayed block skips it if the screen
        // is already finishing or destroyed by then.
        if(userplanname=="新用户限时测试")
        {
            Handler(Looper.getMainLooper()).postDelayed({
            if (isFinishing || isDestroyed) return@postDelayed
            val dialogView = layoutInflater.inflate(R.layout.dialog_login_required, null, false)
            dialogView.findViewById<android.widget.TextView>(R.id.tvTitle).text = "限时优惠"
            dialogView.findViewById<android.widget.TextView>(R.id.tvMessage).text = "新用户首次充值黄金会员首月仅需 9.9 元！"
            // The tip dialog is kept local and not stored in progressDlg, so hideCardDialog never
            // closes it; only its own button does.
            val dlg = androidx.appcompat.app.AlertDialog.Builder(this, R.style.AppDialog_TransparentNoMinWidth)
                .setView(dialogView)
                .create()

            // 隐藏取消按钮，只保留“我知道了”一个关闭动作
            dialogView.findViewById<View>(R.id.btnCancel).visibility = View.GONE
            dialogView.findViewById<TextView>(R.id.btnLogin).apply {
                text = "我知道了"
                setOnClickListener { dlg.dismiss() }
            }

            dlg.show()
            },1000)
        }
    }
    /**
     * Has two modes. Without force, it returns true when a token is stored and otherwise shows a
     * login prompt and returns false. With force, it shows a general card built from the given
     * title, message and buttons, stores it in progressDlg, and always returns false.
     */
    fun ensureLoggedInDialog(
        msg: String = "请先登录再使用此功能",
        force: Boolean = false,
        neutralTitle: String? = null,
        positiveText: String? = null,
        cancelable: Boolean = true,
        showCancel: Boolean = true,
        onPositive: (() -> Unit)? = null
    ): Boolean {
        // 未登录的标准弹窗
        if (!force) {
            // Only a null or empty auth_data counts as logged out; any other stored value passes.
            val sp = getSharedPreferences("v2board", MODE_PRIVATE)
            val token = sp.getString("auth_data", null)
            if (!token.isNullOrEmpty()) return true

            val dialogView = layoutInflater.inflate(R.layout.dialog_login_required, null, false)
            dialogView.findViewById<android.widget.TextView>(R.id.tvTitle).text = "未登录"
            dialogView.findViewById<android.widget.TextView>(R.id.tvMessage).text = msg

            val displayMetrics = resources.displayMetrics
            // Card width is the smaller of 86% of the screen width and 340dp; for example 1080px
            // at density 3 gives maxW 928 and capW 1020, so the width is 928px.
            val maxW = (displayMetrics.widthPixels * 0.86f).toInt()
            val capW = (340f * displayMetrics.density).toInt()
            val targetWidth = minOf(maxW, capW)

            // The card is wrapped in a FrameLayout so that its fixed width and centering apply
            // inside the transparent dialog.
            val container = FrameLayout(this).apply {
                addView(dialogView, FrameLayout.LayoutParams(
                    targetWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                ))
            }
            val dlg = androidx.appcompat.app.AlertDialog.Builder(this, R.style.AppDialog_TransparentNoMinWidth)
                .setView(container)
                .setCancelable(true)
                .create()

            dialogView.findViewById<android.view.View>(R.id.btnCancel)
                .setOnClickListener { dlg.dismiss() }
            dialogView.findViewById<android.widget.TextView>(R.id.btnLogin)
                .setOnClickListener {
                    dlg.dismiss()
                    // The login button closes the prompt and opens LoginActivity; this call has
                    // already returned false, so the caller's action is not resumed.
                    val intent = Intent(this, LoginActivity::class.java)
                    startActivity(intent)
                }
            dlg.show()
            return false
        }

        // 强制弹窗：可作为 Loading 或 普通消息
        val dialogView = layoutInflater.inflate(R.layout.dialog_login_required, null, false)
        // Titles the card with neutralTitle, or "提示" when none is given.
        dialogView.findViewById<android.widget.TextView>(R.id.tvTitle).text = neutralTitle ?: "提示"
        dialogView.findViewById<android.widget.TextView>(R.id.tvMessage).text = msg

        val displayMetrics = resources.displayMetrics
        val maxW = (displayMetrics.widthPixels * 0.86f).toInt()
        val capW = (340f * displayMetrics.density).toInt()
        val targetWidth = minOf(maxW, capW)

        val container = FrameLayout(this).apply {
            addView(dialogView, FrameLayout.LayoutParams(
                targetWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            ))
        }
        val dlg = androidx.appcompat.app.AlertDialog.Builder(this, R.style.AppDialog_TransparentNoMinWidth)
            .setView(container)
            .setCancelable(cancelable)
            .create()

        // Both buttons come from the same layout as the login prompt and are reused here as
        // generic cancel and positive buttons.
        val btnCancel = dialogView.findViewById<android.view.View>(R.id.btnCancel)
        val btnLogin  = dialogView.findViewById<android.widget.TextView>(R.id.btnLogin)

        btnCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        btnCancel.setOnClickListener { dlg.dismiss() }

        // A null or empty positiveText hides the positive button; with showCancel false as well,
        // the card has no buttons and acts as a loading indicator.
        if (!positiveText.isNullOrEmpty()) {
            btnLogin.text = positiveText
            btnLogin.setOnClickListener {
                dlg.dismiss()
                onPositive?.invoke()
            }
        } else {
            btnLogin.visibility = View.GONE
        }

        dlg.show()
        // Stored so that setOrUpdateCardDialog can update this card and hideCardDialog can close
        // it.
        progressDlg = dlg       // 记录引用，便于后续更新或关闭
        return false
    }
    /**
     * Clearing the reference makes the next setOrUpdateCardDialog call create a new card.
     */
    private fun hideCardDialog() {
        progressDlg?.dismiss()
        progressDlg = null
    }

    private fun buildAlipayLinks(payUrl: String): Pair<String, String> {
        // 如果外面不小心再次编码了，尝试解码一次
        val decoded = try { Uri.decode(payUrl) } catch (_: Exception) { payUrl }

        // 1) Deep link：用收款链接拉起支付宝扫码
        val alipaysIntent =
            "alipays://platformapi/startapp?saId=10000007" +
                    "&qrcode=" + URLEncoder.encode(decoded, "UTF-8")

        // 2) Web 兜底：中转到 render 页面由系统跳转
        val webFallback =
            "https://render.alipay.com/p/s/i/?scheme=" + URLEncoder.encode(alipaysIntent, "UTF-8")
        // The pair's first value is the app scheme link and its second is the web link; callers
        // try them in that order.
        return alipaysIntent to webFallback
    }

    /**
     * Polls for timeoutMin × 60 seconds at 3-second intervals, so 5 minutes gives a 300-second
     * window of about 100 checks; without an order id from the URL or lastOrderId, no polling
     * starts.
     */
    private fun beginPollingAfterSheetShown(timeoutMin: Int) {
        // 优先从 payUrl 提取 orderId，其次用 lastOrderId；都拿不到就不轮询
        val orderIdFromUrl = extractOrderId(lastPayUrl.orEmpty())
        val orderId = orderIdFromUrl.ifBlank { lastOrderId.orEmpty().ifBlank { "" } }
        if (orderId.isNotEmpty()) {
            Log.i(TAG, "开始轮询，orderId=$orderId, timeoutMin=$timeoutMin")
            startPollingVmq(orderId, totalSeconds = timeoutMin * 60, intervalSeconds = 3)
        } else {
            Log.e(TAG, "无法获得 orderId，跳过轮询。payUrl=$lastPayUrl, lastOrderId=$lastOrderId")
        }
    }

    /**
     * Tries the app scheme first; startActivity throws when no app handles it, which moves on to
     * the web link, and if that fails too the web link goes to the clipboard with a toast.
     */
    private fun openAlipay(payUrl: String) {
        val (alipaysIntent, webUrl) = buildAlipayLinks(payUrl)
        try {
            // 尝试直接拉起支付宝
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(alipaysIntent)))
        } catch (e: Exception) {
            try {
                // 退化到 Web：交给系统/浏览器去拉起支付宝
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
            } catch (_: Exception) {
                // 最后兜底：复制到剪贴板，用户自己粘贴
                copyToClipboard("Alipay", webUrl)
                Toast.makeText(this, "无法直接打开支付宝，兜底链接已复制，请用浏览器打开", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * If the clipboard service is unavailable, nothing is copied and no error is shown.
     */
    private fun copyToClipboard(label: String, text: String) {
        getSystemService(ClipboardManager::class.java)?.setPrimaryClip(
            android.content.ClipData.newPlainText(label, text)
        )
    }

    /**
     * Caches amount and timeout, asks the pay service's enQrcode endpoint for an image of the
     * URL-encoded pay link, decodes it and shows it in the sheet; every failure ends in a toast
     * only.
     */
    private fun fetchAndShowQrFromVmq(payUrl: String, amount: String, timeoutMin: Int) {
        lastAmount = amount
        lastTimeoutMin = timeoutMin

        val encoded = URLEncoder.encode(payUrl, "UTF-8")
        val qrUrl = pay("/enQrcode") +"?url=" + encoded

        val request = Request.Builder().url(qrUrl).get().build()
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
                runOnUiThread {
                    Toast.makeText(this@ShoppingActivity, "获取二维码失败: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // The card is hidden on any HTTP response, but a network failure leaves it open.
                runOnUiThread { hideCardDialog() }
                val bytes = response.body?.bytes()
                if (response.isSuccessful && bytes != null) {
                    // decodeByteArray returns null when the bytes are not a supported image, which
                    // is handled as a parse failure.
                    val bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    if (bmp == null) {
                        runOnUiThread { Toast.makeText(this@ShoppingActivity, "二维码解析失败", Toast.LENGTH_SHORT).show() }
                        return
                    }
                    runOnUiThread { showQrBottomSheet(bmp, payUrl, amount, timeoutMin) }
                } else {
                    runOnUiThread { Toast.makeText(this@ShoppingActivity, "获取二维码失败: HTTP ${response.code}", Toast.LENGTH_SHORT).show() }
                }
            }
        })
    }



    /**
     * True while the QR sheet is meant to be visible; the close button and the dismiss listener
     * clear it, and onResume uses it to decide whether to rebuild.
     */
    internal var qrSheetShowing = false

    /**
     * The payLaunched check comes first, so returning from PayWebActivity closes this screen
     * before any sheet rebuild is tried.
     */
    override fun onResume() {
        super.onResume()
        if (payLaunched) {
            payLaunched = false
            finish()
            return
        }
        // 支付宝回来时，如果偶发性弹层被销毁或者已隐藏，重建它
        if (qrSheetShowing && (qrSheet == null || qrSheet?.isShowing == false)) {
            // The sheet is rebuilt only when it should be showing but is missing or hidden, and
            // only if a bitmap and pay URL were cached.
            val bmp = lastQrBitmap
            val url = lastPayUrl
            if (bmp != null && url != null) {
                showQrBottomSheet(bmp, url, lastAmount, lastTimeoutMin)
            }
        }
    }

    /**
     * Stops the countdown and the poll loop and dismisses the sheet before the activity is torn
     * down, so neither keeps posting work to views that are going away.
     */
    override fun onDestroy() {
        payTimer?.cancel()
        stopPollingVmq()
        qrSheet?.dismiss()
        qrSheet = null
        super.onDestroy()
    }


    /**
     * Caches the arguments first, then either refreshes the existing sheet in place (image,
     * amount, button handlers) or inflates and configures a new one. Both paths restart the
     * countdown, mark the sheet as showing and restart polling.
     */
    private fun showQrBottomSheet(bitmap: Bitmap, payUrl: String, amount: String, timeoutMin: Int) {
        // 缓存最后一次弹层参数，供 onResume 异常时重建
        lastQrBitmap = bitmap
        lastPayUrl = payUrl
        lastAmount = amount
        lastTimeoutMin = timeoutMin

        // Once created, qrSheet is reused for later calls; only onDestroy clears it.
        val existing = qrSheet
        if (existing != null) {
            existing.findViewById<ImageView>(R.id.ivQr)?.setImageBitmap(bitmap)
            existing.findViewById<TextView>(R.id.tvAmount)?.text = "¥ $amount"
            existing.findViewById<TextView>(R.id.tvWarn)?.text =
                "为了您正常支付 请务必付款 $amount 元 备注说明无需填写"

            // 重新绑定（因为可能换了 deep link / web）
            val (alipaysIntent, webUrl) = buildAlipayLinks(payUrl)
            // Handlers are bound again because the new pay URL gives new app and web links.
            existing.findViewById<TextView>(R.id.btnOpenAlipay)?.setOnClickListener {
                try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(alipaysIntent))) }
                catch (_: Exception) {
                    try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))) }
                    catch (_: Exception) {
                        copyToClipboard("AlipayLink", webUrl)
                        Toast.makeText(this, "无法直接打开，已复制兜底链接", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            existing.findViewById<TextView>(R.id.btnCopy)?.setOnClickListener {
                copyToClipboard("AlipayLink", webUrl)
                Toast.makeText(this, "已复制兜底链接", Toast.LENGTH_SHORT).show()
            }

            // startCountdown cancels the previous timer, so the refreshed sheet counts down from
            // the full time again.
            startCountdown(existing, timeoutMin)
            if (!existing.isShowing) existing.show()
            qrSheetShowing = true
            // startPollingVmq stops any earlier loop first, so only one poll loop runs at a time.
            beginPollingAfterSheetShown(timeoutMin)
            return
        }

        val sheetView = layoutInflater.inflate(R.layout.dialog_qr_bottom_sheet, null)
        val ivQr = sheetView.findViewById<ImageView>(R.id.ivQr)
        val tvAmount = sheetView.findViewById<TextView>(R.id.tvAmount)
        val tvWarn = sheetView.findViewById<TextView>(R.id.tvWarn)
        val btnCopy = sheetView.findViewById<TextView>(R.id.btnCopy)
        val btnClose = sheetView.findViewById<TextView>(R.id.btnClose)
        val btnOpenAlipay = sheetView.findViewById<TextView>(R.id.btnOpenAlipay)

        ivQr.setImageBitmap(bitmap)
        tvAmount.text = "¥ $amount"
        tvWarn.text = "为了您正常支付 请务必付款 $amount 元 备注说明无需填写"

        Log.i(TAG,"支付金额"+amount)
        Log.i(TAG,"跳转支付宝的url"+payUrl)
        // 生成支付宝拉起链接与兜底链接
        val (alipaysIntent, webUrl) = buildAlipayLinks(payUrl)

        btnOpenAlipay.setOnClickListener {
            try {
                // 先尝试直接拉起支付宝
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(alipaysIntent)))
            } catch (_: Exception) {
                // 退化到 Web：交给系统/浏览器处理
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
                } catch (_: Exception) {
                    // 最终兜底：复制到剪贴板
                    copyToClipboard("AlipayLink", webUrl)
                    Toast.makeText(this, "无法直接打开，已复制兜底链接", Toast.LENGTH_SHORT).show()
                }
            }
        }
        btnCopy.setOnClickListener {
            copyToClipboard("AlipayLink", webUrl)
            Toast.makeText(this, "已复制兜底链接", Toast.LENGTH_SHORT).show()
        }
        // Cancels timer and polling before dismissing; the dismiss listener then runs as well.
        btnClose.setOnClickListener {
            qrSheetShowing = false
            payTimer?.cancel()
            stopPollingVmq()
            qrSheet?.dismiss()
        }

        // Back and outside taps cannot close the sheet; only the close button, the timeout or a
        // final poll result dismiss it.
        val sheet = BottomSheetDialog(this).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(sheetView)
        }

        // Applied on each show: removes the dim behind the sheet, sets a white sheet background,
        // and forces the sheet expanded with no collapsed or hidden state.
        sheet.setOnShowListener {
            val dlg = it as BottomSheetDialog
            dlg.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dlg.window?.setDimAmount(0f)

            val bottom = dlg.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottom?.setBackgroundColor(Color.WHITE)

            sheet.behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isHideable = false
                // Peek height is 72% of screen height, so 2400px gives 1728px.
                peekHeight = (resources.displayMetrics.heightPixels * 0.72f).toInt()
            }
        }

        // 弹层关闭时停止轮询
        sheet.setOnDismissListener {
            // Every dismissal path (close button, timeout, poll result, onDestroy) ends here; it
            // stops polling but leaves the timer to its own callers.
            qrSheetShowing = false
            stopPollingVmq()
        }

        sheet.show()
        // Stored after show so later calls take the update-in-place path.
        this.qrSheet = sheet

        startCountdown(sheet, timeoutMin)
        qrSheetShowing = true
        beginPollingAfterSheetShown(timeoutMin)
    }
    /**
     * Replaces any running timer, then counts down once per second into the hour, minute and
     * second views; if any of those views is missing, no timer is started.
     */
    private fun startCountdown(sheet: BottomSheetDialog, timeoutMin: Int) {
        payTimer?.cancel()

        val tvH = sheet.findViewById<TextView>(R.id.tvH)
        val tvM = sheet.findViewById<TextView>(R.id.tvM)
        val tvS = sheet.findViewById<TextView>(R.id.tvS)
        if (tvH == null || tvM == null || tvS == null) return

        // ====== 锁：控制超时只执行一次 + 记录是否到期 ======
        val expiredOnce = Ref.BooleanRef()

        // Multiplying by a Long avoids Int overflow; 5 minutes gives 300000 ms, and a tick with
        // 299000 ms left shows 00:04:59 (299 s gives h 0, m 4, s 59).
        val totalMs = timeoutMin * 60_000L
        payTimer = object : CountDownTimer(totalMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val totalSeconds = millisUntilFinished / 1000L
                val h = totalSeconds / 3600
                val m = (totalSeconds % 3600) / 60
                val s = totalSeconds % 60

                tvH.text = h.toString().padStart(2, '0')
                tvM.text = m.toString().padStart(2, '0')
                tvS.text = s.toString().padStart(2, '0')
            }

            override fun onFinish() {
                // 兜底显示归零
                tvH.text = "00"
                tvM.text = "00"
                tvS.text = "00"

                // The flag makes the timeout actions run only once, even if onFinish were called
                // again.
                if (expiredOnce.element) return
                expiredOnce.element = true

                // 超时后停止轮询并关闭弹层
                stopPollingVmq()
                // Dismissing also runs the sheet's dismiss listener, which clears qrSheetShowing.
                sheet.dismiss()
            }
        }.start()
    }

    /**
     * GETs the URL and hands the body to onOk as JSON on the UI thread; errors reach onErr as the
     * network message, the body or "HTTP code" for non-2xx, or a parse message with the raw body.
     */
    private fun fetchVmqCreateOrder(
        url: String,
        onOk: (JSONObject) -> Unit,
        onErr: (String) -> Unit = {}
    ) {
        val request = Request.Builder().url(url).get().build()
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
                runOnUiThread { onErr(e.message ?: "网络错误") }
            }
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                val bodyStr = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    runOnUiThread { onErr(bodyStr.ifBlank { "HTTP ${response.code}" }) }
                    return
                }
                try {
                    val json = JSONObject(bodyStr)
                    runOnUiThread { onOk(json) }
                } catch (e: Exception) {
                    runOnUiThread { onErr("JSON 解析失败: ${e.message}\n原始响应: $bodyStr") }
                }
            }
        })
    }

    /**
     * Posts trade_no, the method id and vmq_html=0 to the checkout endpoint, with the same
     * callback rules as fetchVmqCreateOrder. A blank token calls onErr at once on the caller's
     * thread, without sending a request.
     */
    private fun checkoutOrderFixed(
        tradeNo: String,
        methodId: Int,
        auth: String,
        onOk: (JSONObject) -> Unit,
        onErr: (String) -> Unit = {}
    ) {
        if (auth.isBlank()) {
            onErr("未登录：缺少 Authorization"); return
        }
        val body = FormBody.Builder()
            .add("trade_no", tradeNo)
            .add("method", methodId.toString())
            .add("vmq_html", "0")
            .build()

        val request = Request.Builder()
            .url(api("/user/order/checkout"))
            .addHeader("Authorization", auth)
            .post(body)
            .build()

        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
                runOnUiThread { onErr(e.message ?: "网络错误") }
            }
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                val bodyStr = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    runOnUiThread { onErr(bodyStr.ifBlank { "HTTP ${response.code}" }) }
                    return
                }
                try {
                    val json = JSONObject(bodyStr)
                    runOnUiThread { onOk(json) }
                } catch (e: Exception) {
                    runOnUiThread { onErr("JSON 解析失败: ${e.message}\n原始响应: $bodyStr") }
                }
            }
        })
    }

    /**
     * Creates the shared card through ensureLoggedInDialog when none is open; otherwise it
     * rewrites title, message, cancelability and button visibility on the open card, so callers
     * can move through steps without flicker.
     */
    private fun setOrUpdateCardDialog(
        title: String,
        message: String,
        positiveText: String? = null,
        showCancel: Boolean = false,
        cancelable: Boolean = false,
        onPositive: (() -> Unit)? = null
    ) {
        val dlg = progressDlg
        if (dlg == null) {
            // 首次调用：创建一个居中卡片（可作为 Loading，也可显示消息）
            ensureLoggedInDialog(
                msg = message,
                force = true,
                neutralTitle = title,
                positiveText = positiveText,
                cancelable = cancelable,
                showCancel = showCancel,
                onPositive = onPositive
            )
            return
        }
        // 已存在：就地更新文案与按钮显隐
        dlg.setCancelable(cancelable)
        dlg.findViewById<TextView>(R.id.tvTitle)?.text = title
        dlg.findViewById<TextView>(R.id.tvMessage)?.text = message

        val btnCancel = dlg.findViewById<View>(R.id.btnCancel)
        val btnLogin  = dlg.findViewById<TextView>(R.id.btnLogin)

        btnCancel?.visibility = if (showCancel) View.VISIBLE else View.GONE
        if (!positiveText.isNullOrEmpty()) {
            btnLogin?.visibility = View.VISIBLE
            btnLogin?.text = positiveText
            btnLogin?.setOnClickListener {
                dlg.dismiss()
                onPositive?.invoke()
            }
        } else {
            btnLogin?.visibility = View.GONE
            // Clearing the listener stops an onPositive from an earlier step from firing on the
            // hidden button.
            btnLogin?.setOnClickListener(null)
        }
    }

    /** 从支付链接里尽量提取订单号 */
    private fun extractOrderId(payUrl: String): String {
        // Uses the orderId query parameter first and falls back to the first run of 15 to 20
        // digits with word boundaries on both sides, so a 21-digit run, or digits joined to
        // letters, is not matched and gives "". For example "…/pay?orderId=A1" returns "A1".
        Log.i(TAG, "extractOrderId() from payUrl = $payUrl")

        // 1) 尝试从 query 参数拿 orderId
        try {
            val uri = Uri.parse(payUrl)
            val q = uri.getQueryParameter("orderId")
            if (!q.isNullOrBlank()) {
                Log.i(TAG, "extractOrderId() 取自 query 参数：$q")
                return q
            } else {
                Log.i(TAG, "extractOrderId() query 参数里没有 orderId")
            }
        } catch (e: Exception) {
            // Parse errors are only logged, and the regex fallback still runs.
            Log.e(TAG, "extractOrderId() 解析 query 出错：${e.message}")
        }

        // 2) 正则兜底：找 15~20 位纯数字
        val m = Regex("""\b\d{15,20}\b""").find(payUrl)?.value.orEmpty()
        if (m.isNotBlank()) {
            Log.i(TAG, "extractOrderId() 正则兜底命中：$m")
        } else {
            Log.w(TAG, "extractOrderId() 正则兜底未命中")
        }
        return m
    }

    /**
     * Queries the pay service's checkOrder with the URL-encoded order id; any JSON body goes to
     * onOk whatever its code, and the poll loop decides what the code means.
     */
    internal fun checkVmqOrder(
        orderId: String,
        onOk: (JSONObject) -> Unit,
        onErr: (String) -> Unit
    ) {
        val url = pay("/checkOrder") + "?orderId=" + URLEncoder.encode(orderId, "UTF-8")
        Log.i(TAG, "checkVmqOrder() 请求: $url")

        val request = Request.Builder().url(url).get().build()
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
                Log.e(TAG, "checkVmqOrder() 失败: ${e.message}")
                runOnUiThread { onErr(e.message ?: "网络错误") }
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                val bodyStr = response.body?.string().orEmpty()
                Log.i(TAG, "checkVmqOrder() 响应(HTTP ${response.code}): $bodyStr")

                if (!response.isSuccessful) {
                    runOnUiThread { onErr(bodyStr.ifBlank { "HTTP ${response.code}" }) }
                    return
                }
                try {
                    val json = JSONObject(bodyStr)
                    val code = json.optInt("code", -999)
                    val msg  = json.optString("msg", "")
                    Log.i(TAG, "checkVmqOrder() 解析后 code=$code, msg=$msg")
                    runOnUiThread { onOk(json) }
                } catch (e: Exception) {
                    Log.e(TAG, "checkVmqOrder() JSON 解析失败: ${e.message}")
                    runOnUiThread { onErr("JSON 解析失败: ${e.message}\n原始响应: $bodyStr") }
                }
            }
        })
    }

    /**
     * Stops any earlier loop, records the order id and sets a deadline on elapsedRealtime, which
     * wall-clock changes do not affect. Each run checks the deadline, sends one status request and
     * schedules the next run, without waiting for the reply.
     */
    private fun startPollingVmq(orderId: String, totalSeconds: Int, intervalSeconds: Int = 3) {
        stopPollingVmq() // 清掉旧任务
        lastOrderId = orderId
        Log.i(TAG, "startPollingVmq() 开始轮询：orderId=$orderId, total=${totalSeconds}s, interval=${intervalSeconds}s")
        val endAt = SystemClock.elapsedRealtime() + totalSeconds * 1000L

        pollHandler = Handler(Looper.getMainLooper())
        pollRunnable = object : Runnable {
            override fun run() {
                // Past the deadline the task returns without rescheduling, so the loop ends;
                // closing the sheet is left to the countdown.
                if (SystemClock.elapsedRealtime() >= endAt) {
                    // 时间到，交给 CountDownTimer 处理超时
                    return
                }
                // The id is read on every run, so a later startPollingVmq with a new id takes
                // effect right away.
                val currentOrderId = lastOrderId ?: return
                checkVmqOrder(
                    currentOrderId,
                    onOk = { json ->
                        when (json.optInt("code", -1)) {
                            // Code 1 (paid) and -1 (failed) both end the timer, the polling and
                            // the sheet and show the server's msg; any other code, and every
                            // request error, leaves the loop running.
                            1 -> {
                                // 已支付：停表+停轮询+关弹层+上屏
                                payTimer?.cancel()
                                stopPollingVmq()
                                qrSheet?.dismiss()
                                val msg = json.optString("msg", "成功")
                                Toast.makeText(this@ShoppingActivity, msg, Toast.LENGTH_SHORT).show()
                            }
                            -1 -> {
                                // 明确失败：停表+停轮询+关弹层+上屏
                                payTimer?.cancel()
                                stopPollingVmq()
                                qrSheet?.dismiss()
                                val msg = json.optString("msg", "失败")
                                Toast.makeText(this@ShoppingActivity, msg, Toast.LENGTH_SHORT).show()
                            }
                        }
                    },
                    onErr = { _ -> }
                )
                // Runs right after the request is queued; a stop triggered later by the reply
                // removes this pending run, and once pollHandler is null this call does nothing.
                pollHandler?.postDelayed(this, intervalSeconds * 1000L)
            }
        }
        // The first check is posted at once, without the interval delay.
        pollHandler?.post(pollRunnable!!)
    }

    // ==== 停止轮询（用于关闭/完成时调用） ====
    internal fun stopPollingVmq() {
        // Removes the pending run; dropping pollHandler also turns any later reschedule from a run
        // already in progress into a no-op.
        pollRunnable?.let { r -> pollHandler?.removeCallbacks(r) }
        pollRunnable = null
        pollHandler = null
        Log.i(TAG, "stopPollingVmq() 停止轮询")
    }


    /** 获取订单详情（用 trade_no 作为查询参数） */
    private fun fetchOrderDetail(tradeNo: String, token: String, onOk: (JSONObject) -> Unit) {
        // Builds the detail URL with trade_no as an encoded query parameter, sends it with the
        // auth header, and passes the "data" object (or the whole JSON if "data" is absent) to
        // onOk on the UI thread. Every failure hides the card and shows a toast, and onOk is not
        // called.
        val base = api("/user/order/detail").toHttpUrlOrNull()
        if (base == null) {
            runOnUiThread { hideCardDialog(); Toast.makeText(this, "非法的订单详情URL", Toast.LENGTH_SHORT).show() }
            return
        }
        val url = base.newBuilder()
            .addQueryParameter("trade_no", tradeNo)
            .build()

        val request = Request.Builder()
            .url(url)
            .addHeader("Authorization", token)
            .get()
            .build()

        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
                runOnUiThread {
                    hideCardDialog()
                    Toast.makeText(this@ShoppingActivity, "获取订单详情失败: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                val bodyStr = response.body?.string()
                runOnUiThread {
                    if (!response.isSuccessful) {
                        hideCardDialog()
                        Toast.makeText(this@ShoppingActivity, "获取订单详情失败: $bodyStr", Toast.LENGTH_SHORT).show()
                        return@runOnUiThread
                    }
                    try {
                        val json = JSONObject(bodyStr ?: "{}")
                        val data = json.optJSONObject("data") ?: json
                        onOk(data)
                    } catch (e: Exception) {
                        hideCardDialog()
                        Toast.makeText(this@ShoppingActivity, "解析订单详情失败: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }






    /**
     * Without a stored token, closes the loading card and returns without a request; otherwise
     * fetches the plans, builds cards off the UI thread, and then fills the adapter and preselects
     * a cycle.
     */
    private fun fetchPlans() {
        val prefs = getSharedPreferences("v2board", MODE_PRIVATE)
        val token = prefs.getString("auth_data", null) ?: return hideCardDialog()

        val request = Request.Builder()
            .url(api("/user/plan/fetch"))
            .addHeader("Authorization", token)
            .get().build()

        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
                Log.e("ShoppingActivity", "获取套餐失败: ${e.message}")
                runOnUiThread {
                    hideCardDialog()
                    Toast.makeText(this@ShoppingActivity, "加载失败: ${e.message}", Toast.LENGTH_SHORT).show()
                }

            }
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                val body = response.body?.string()
                Log.d("ShoppingActivity", "响应内容: $body")
                try {
                    // A null or non-JSON body ends in the catch below, which closes the loading
                    // card and shows a toast.
                    val list = Gson().fromJson(body, V2PlanResponse::class.java).data ?: emptyList()
                    val cards = buildPlanCards(list)  // 生成套餐卡片
                    runOnUiThread {
                        hideCardDialog()
                        adapter.updateData(cards)
                        // 默认选中第一张卡的“年付”，没有则选第一个周期
                        cards.firstOrNull()?.let { first ->
                            val defaultCycle = first.cycles.find { it.cycleKey == "year_price" } ?: first.cycles.firstOrNull()
                            // The default is the first card's yearly cycle, or else its first
                            // available cycle; a card with no cycles leaves nothing selected.
                            if (defaultCycle != null) onCycleSelected(first, defaultCycle)
                        }
                    }
                } catch (e: Exception) {
                    runOnUiThread {
                        hideCardDialog()
                        Toast.makeText(this@ShoppingActivity, "解析失败: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }
    /**
     * Maps each plan to a card: the tier comes from the name, prices in cents are divided by 100
     * into yuan, and for promo users the monthly price of plans whose name contains "黄金会员" is
     * shown as 9.9.
     */
    private fun buildPlanCards(plans: List<V2Plan>): List<PlanCard> {
        // === 推广逻辑：只对新用户显示优惠价 ===
        val prefs = getSharedPreferences("v2board", MODE_PRIVATE)
        val userPlanName = prefs.getString("user_plan_name", "")?.toString().orEmpty()
        val isPromoUser = (userPlanName == "新用户限时测试")

        return plans.map { p ->
            val name = p.name.orEmpty()

            // 底色分级
            val tier = when {
                "白金" in name -> Tier.PLATINUM
                "黄金" in name -> Tier.GOLD
                else -> Tier.STANDARD
            }

            // ====== 月付价逻辑 ======
            // 原价（后端返回即原价），改成可变以便推广时覆盖
            var basePrice = ((p.month_price ?: 0).toDouble()) / 100.0
            // Keeps the backend monthly price before the promo override, so discount percentages
            // always compare against the regular price.
            val monthPrice = basePrice

            // 若是新用户并且是黄金会员套餐：月付改为 9.9
            if (isPromoUser && "黄金会员" in name) {
                // Changes only the displayed monthly price; the order is priced by the server,
                // with the coupon added in startPurchase.
                basePrice = 9.9
            }

            // ====== 周期展示 ======
            // 字段非空且大于 0 就添加该周期
            val cycles = mutableListOf<CycleOption>()

            // 逐项收集：一有值就加（不会因后端清空而影响其它项）
            fun addIfNotNull(label: String, priceInCents: Int?, key: String, months: Int) {
                // A missing or non-positive price leaves that cycle off the card.
                if (priceInCents == null || priceInCents <= 0) return

                // 价格展示：月付展示 basePrice，其它周期展示后端价格
                val shownPrice = when (key) {
                    "month_price" -> basePrice
                    else -> priceInCents / 100.0
                }

                // 优惠百分比：基于“月度等效基价”比较更直观
                val percent = if (months > 1 && monthPrice > 0.0) {
                    // 例如 monthPrice=99, months=12, shownPrice=399 -> 等效原价=1188，折扣≈66%
                    ((1 - (shownPrice / (monthPrice * months))) * 100).toInt().takeIf { it > 0 }
                } else null

                // The percentage is truncated and dropped when not above zero; for example
                // monthPrice 30 with a quarterly 80 gives (1 − 80/90) × 100 = 11.1, stored as 11,
                // while a quarterly 90 or more shows no percentage.
                cycles += CycleOption(label, shownPrice, key, percent)
            }

            // 顺序固定：月 -> 季 -> 半年 -> 年
            addIfNotNull("月付",    p.month_price,     "month_price",    1)
            addIfNotNull("季付",    p.quarter_price,   "quarter_price",  3)
            addIfNotNull("半年付",  p.half_year_price, "half_year_price",6)
            addIfNotNull("年付",    p.year_price,      "year_price",     12)

            // Missing traffic, device limit or content become 0, 0 and "".
            PlanCard(
                planId      = p.id,
                name        = name,
                tier        = tier,
                transferGb  = p.transfer_enable ?: 0,
                deviceLimit = p.device_limit ?: 0,
                content     = p.content ?: "",
                cycles      = cycles
            )
        }
    }

    /**
     * Creates the loading dialog once and shows the same instance on later calls.
     */
    private fun showLoading() {
        if (loadingDialog == null) {
            val builder = AlertDialog.Builder(this)
            val view = layoutInflater.inflate(R.layout.dialog_loading, null)
            view.findViewById<TextView>(R.id.loading_text).text = "加载中..."
            builder.setView(view)
            builder.setCancelable(false)
            loadingDialog = builder.create()
        }
        loadingDialog?.show()
    }
    /**
     * Only dismisses, keeping the instance for the next showLoading.
     */
    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    // 数据结构
    data class CycleOption(
        val durationLabel: String,   // 月付/季付/半年付/年付
        val priceYuan: Double,       // 价格（元）
        val cycleKey: String,        // month_price/...
        val savePercent: Int?        // 优惠比例（可空）
    )
    /**
     * Picked by name substring in buildPlanCards, where "白金" is checked before "黄金", so a name
     * containing both is PLATINUM.
     */
    enum class Tier { PLATINUM, GOLD, STANDARD }

}
