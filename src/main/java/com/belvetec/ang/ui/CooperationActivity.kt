/*
 * Collects an email address, checks it locally, and posts it as a form with a fixed type value to
 * a server path, using an auth value read from shared preferences. isSubmitting blocks repeat
 * taps. It is set in submitEmail and cleared only inside showLoading(false), which every exit path
 * of a submission calls. The network callback runs off the main thread, reads the body there, then
 * switches to the main thread to report the result through showCustomDialog. The success dialog
 * also closes the activity.
 */
package com.belvetec.ang.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.belvetec.ang.R
import com.belvetec.ang.util.api

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

/**
 * 合作伙伴申请页（loading 动画 + 自定义弹窗）
 */
class CooperationActivity : Activity() {

    private val client = OkHttpClient()
    private lateinit var etEmail: EditText
    private lateinit var btnSubmit: Button
    private lateinit var ivBack: ImageView

    /**
     * True from the start of submitEmail until showLoading(false); while it is true, submit taps
     * are ignored.
     */
    private var isSubmitting = false
    /**
     * Created on the first showLoading(true) and reused for later submissions.
     */
    private var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cooperation)

        ivBack = findViewById(R.id.iv_back)
        etEmail = findViewById(R.id.et_email)
        btnSubmit = findViewById(R.id.btn_submit)

        ivBack.setOnClickListener { finish() }

        btnSubmit.setOnClickListener {
            if (isSubmitting) return@setOnClickListener
            // Trimmed so leading or trailing spaces do not fail the pattern check.
            val textEmail = etEmail.text.toString().trim()
            if (!isValidEmail(textEmail)) {
                Toast.makeText(this@CooperationActivity, "请输入有效的邮箱地址", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            submitEmail(textEmail)
        }
    }

    private fun isValidEmail(email: String): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun submitEmail(textEmail: String) {
        // Set before anything else, so a second tap during the request is dropped.
        isSubmitting = true
        showLoading(true)

        val formBody = FormBody.Builder()
            .add("mail", textEmail)
            .add("type", "0")
            .build()

        val url: String = api(this, "/user/mail/store")

        val prefs = getSharedPreferences("v2board", MODE_PRIVATE)
        // With no stored auth value, the spinner is removed and the form is re-enabled, and
        // nothing is sent or shown to the user.
        val authData = prefs.getString("auth_data", null) ?: run {
            showLoading(false)
            return
        }

        val request = Request.Builder()
            .url(url)
            .addHeader("Authorization", authData)
            .post(formBody)
            .build()

        // enqueue runs the call on OkHttp's background threads, so both callbacks post their UI
        // changes through runOnUiThread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    showLoading(false)
                    Toast.makeText(this@CooperationActivity, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // string() does blocking I/O and can be called only once, so the body is read
                // here, before switching threads.
                val body: String? = response.body?.string()
                Log.i("VPN-UI", "www: $body")

                runOnUiThread {
                    showLoading(false)

                    // Covers both a missing body and an empty string.
                    if (body.isNullOrEmpty()) {
                        Toast.makeText(this@CooperationActivity, "服务器无响应", Toast.LENGTH_SHORT).show()
                        return@runOnUiThread
                    }

                    // A reply that is not JSON, such as an HTML page with status 502, becomes code
                    // -1 with a message naming that status, so it falls into the error dialog.
                    val json = try { JSONObject(body) } catch (e: org.json.JSONException) { JSONObject().put("code", -1).put("msg", "服务器异常（HTTP ${response.code}）") }
                    // optInt gives 0 when "code" is missing, so a JSON object without a code
                    // counts as success.
                    val code = json.optInt("code")
                    val msg = json.optString("msg")

                    if (code == 0) {
                        // 提交成功
                        showCustomDialog("提交成功", "已收到你的申请，我们会尽快与你联系。")

                    } else {
                        // 返回错误，把后端 msg 显示给用户
                        val errMsg = if (msg.isEmpty()) "提交失败" else msg
                        // Shows the server's msg, or a generic failure text when it is empty.
                        showCustomDialog("提示", errMsg)
                    }
                }
            }
        })
    }

    /**
     * Locks the field and button and shows the spinner, or undoes all of that and clears
     * isSubmitting.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            btnSubmit.isEnabled = false
            btnSubmit.text = "提交中…"
            etEmail.isEnabled = false

            // 每次确保 loadingDialog 已创建
            if (loadingDialog == null) loadingDialog = createLoadingDialog()
            // 若已经显示则不重复 show
            if (loadingDialog?.isShowing == true) return
            loadingDialog?.show()
        } else {
            isSubmitting = false
            if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
            btnSubmit.isEnabled = true
            btnSubmit.text = "提交"
            etEmail.isEnabled = true
        }
    }

    /**
     * The dialog cannot be cancelled, so the back key cannot hide it during a request; only
     * showLoading(false) dismisses it.
     */
    private fun createLoadingDialog(): AlertDialog {
        val inflater = LayoutInflater.from(this)
        // 加载简单的加载布局，并应用透明无最小尺寸主题
        val content = inflater.inflate(R.layout.dialog_loading_simple, null, false)

        val builder = AlertDialog.Builder(this, R.style.AppDialog_TransparentNoMinWidth)
        builder.setView(content)
        builder.setCancelable(false)
        return builder.create()
    }

    /**
     * Reuses the login-prompt layout as a one-button message dialog: the cancel button is hidden
     * and the login button is relabeled as a return button.
     */
    private fun showCustomDialog(title: String, message: String) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_login_required, null)

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = title

        val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = message

        val dialog = AlertDialog.Builder(this, R.style.AppDialog_TransparentNoMinWidth)
            .setView(view)
            .create()

        val btnCancel = view.findViewById<View>(R.id.btnCancel)
        btnCancel.visibility = View.GONE

        val btnLogin = view.findViewById<TextView>(R.id.btnLogin)
        btnLogin.text = "返回"
        btnLogin.setOnClickListener {
            dialog.dismiss()
            // Only the success dialog, matched by its exact title text, also closes the activity.
            // Error dialogs leave the form open for another try.
            if (title == "提交成功") finish()
        }

        dialog.show()
    }

}
