/*
 * Offers a logged-in user two actions: change the password, or return to the login screen. The
 * password dialog checks the input locally, disables its buttons and calls
 * changePasswordRequestExactAsExe. That method reads the raw auth_data token from the "v2board"
 * preferences and POSTs JSON through OkHttp asynchronously. Its callbacks arrive on an OkHttp
 * worker thread, so every UI update is wrapped in runOnUiThread. A successful change and the "back
 * to login" action both clear the MmkvManager user info and the whole "v2board" preferences file.
 * Both then start LoginActivity in a cleared task.
 */
package com.belvetec.ang.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvetec.ang.R
import com.belvetec.ang.handler.MmkvManager
import com.belvetec.ang.util.api
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class UserSettingActivity : BaseActivity() {

    // —— 网络与日志 —— //
    private val client by lazy { OkHttpClient() }
    private val TAG = "ChangePwd"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_activity_user_setting)

        // 返回「用户」
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // 点击「账户编辑」
        findViewById<ConstraintLayout>(R.id.cl_edit).setOnClickListener {
            showChangePasswordDialog()
        }

        // 点击「回到登录」 —— 清除登录信息，然后回登录页
        findViewById<ConstraintLayout>(R.id.cl_back_user).setOnClickListener {
            MmkvManager.clearUserInfo()
            // This also wipes auth_data. Any later request made from this activity would therefore
            // stop early with the "please log in" failure.
            clearLoginInfo(this)
            goLoginAndClearTask()

        }
    }

    // 弹出修改密码对话框（dialog_change_password 布局）
    private fun showChangePasswordDialog() {
        // The view is inflated with a null parent because the AlertDialog supplies the container
        // through setView.
        val view = layoutInflater.inflate(R.layout.dialog_change_password, null)

        // 三个输入框
        val etOld = view.findViewById<EditText>(R.id.et_old)
        val etNew = view.findViewById<EditText>(R.id.et_new)
        val etConfirm = view.findViewById<EditText>(R.id.et_confirm)
        val cbToggle = view.findViewById<CheckBox>(R.id.cb_toggle)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        val btnOk = view.findViewById<Button>(R.id.btn_ok)

        // 建立对话框（用自定义按钮做交互）
        val dialog = AlertDialog.Builder(this)
            .setView(view)
            .setCancelable(false)
            .create()

        // 右上角关闭
        view.findViewById<ImageButton>(R.id.btn_close).setOnClickListener {
            dialog.dismiss()
        }

        // 显示密码切换（通过 InputType）
        cbToggle.setOnCheckedChangeListener { _, isChecked ->
            val type = if (isChecked)
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            else
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            etOld.inputType = type
            etNew.inputType = type
            etConfirm.inputType = type
            etOld.setSelection(etOld.text.length)
            etNew.setSelection(etNew.text.length)
            etConfirm.setSelection(etConfirm.text.length)
        }

        // 取消
        btnCancel.setOnClickListener { dialog.dismiss() }

        // 确定 —— 仅本地校验通过才提交到服务器
        btnOk.setOnClickListener {
            // The values are trimmed before the checks and before sending. A field of only spaces
            // therefore counts as empty, and "abc12345 " passes the length check as 8 characters.
            val oldPwd = etOld.text.toString().trim()
            val newPwd = etNew.text.toString().trim()
            val confirmPwd = etConfirm.text.toString().trim()

            // 本地校验
            if (oldPwd.isEmpty() || newPwd.isEmpty() || confirmPwd.isEmpty()) {
                Toast.makeText(this, "请将三个输入框填写完整。", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (newPwd.length < 8) {
                Toast.makeText(this, "新密码长度至少 8 位。", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (newPwd != confirmPwd) {
                Toast.makeText(this, "两次输入的新密码不一致。", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // —— 提交修改密码请求 —— //
            btnOk.isEnabled = false
            btnCancel.isEnabled = false
            btnOk.text = "提交中…"

            changePasswordRequestExactAsExe(
                oldPwd = oldPwd,
                newPwd = newPwd,
                onSuccess = {
                    runOnUiThread {
                        Toast.makeText(this, "密码修改成功，请使用新密码重新登录。", Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                        MmkvManager.clearUserInfo()
                        clearLoginInfo(this)
                        goLoginAndClearTask()
                    }
                },
                onFail = { msg ->
                    runOnUiThread {
                        btnOk.isEnabled = true
                        btnCancel.isEnabled = true
                        btnOk.text = "确定"
                        Toast.makeText(this, msg ?: "修改失败，请稍后重试", Toast.LENGTH_SHORT).show()
                    }
                }
            )
        }

        dialog.show()
    }

    /**
     * —— 修改密码请求 ——
     * 1) Headers: Authorization: <RAW auth_data>（原样，不加 Bearer）
     * 2) URL: /user/changePassword
     * 3) Body(JSON): { "old_password", "new_password" }
     */
    private fun changePasswordRequestExactAsExe(
        oldPwd: String,
        newPwd: String,
        onSuccess: () -> Unit,
        onFail: (String?) -> Unit
    ) {
        // 1) 取登录态（SharedPreferences v2board/auth_data）——原样使用，不加 Bearer
        val prefs = getSharedPreferences("v2board", MODE_PRIVATE)
        val authData = prefs.getString("auth_data", null)
        // This early failure happens on the UI thread, inside the click handler. There
        // runOnUiThread in onFail runs its block immediately.
        if (authData.isNullOrEmpty()) {
            onFail("请先登录后再修改密码。")
            return
        }

        // 2) 构造 URL（用 ApiHost 动态域名，而不是硬编码）
        val url = api(this, "/user/changePassword")

        // 3) 构造 JSON 请求体
        val payload = JSONObject().apply {
            put("old_password", oldPwd)
            put("new_password", newPwd)
        }.toString()

        val media = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = payload.toRequestBody(media)

        val req = Request.Builder()
            .url(url)
            // Authorization 直接使用原始值
            .addHeader("Authorization", authData)
            .addHeader("User-Agent", "vpn-android")
            .post(body)
            .build()

        Log.d(TAG, "POST $url")

        // enqueue returns at once. onFailure and onResponse run later on an OkHttp background
        // thread, never on the main thread.
        client.newCall(req).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d(TAG, "onFailure: ${e.message}")
                onFail("网络错误：${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response even if reading or parsing throws. A missing body is
                // read as an empty string.
                response.use {
                    val status = response.code
                    val raw = response.body?.string().orEmpty()
                    Log.d(TAG, "status=$status, raw=$raw")

                    // 后端返回不固定，这里宽松判定：
                    // - 200 且（非 JSON 或含 {"message":true} / {"data":true}）视为成功
                    // - 其它尝试解析 message/error 提示
                    val json = try { JSONObject(raw) } catch (_: Exception) { null }
                    // Example: a 200 response with {"data":true} succeeds, and so does a 200
                    // response with a plain-text body. A 200 response with {"message":"wrong"}
                    // fails, because anyTrue("wrong") is false and "data" is absent.
                    val success = when {
                        status != 200 -> false
                        json == null -> true  // 200 非JSON，按成功处理
                        anyTrue(json.opt("message")) || anyTrue(json.opt("data")) -> true
                        else -> false
                    }

                    if (success) {
                        onSuccess()
                    } else {
                        // For a non-200 status, a JSON "message" is preferred. A 500 response with
                        // an HTML body reports "HTTP 500". On a 200 failure, a non-string message
                        // such as false is converted to the text "false".
                        val msg = if (status != 200) {
                            json?.optString("message", "HTTP $status") ?: "HTTP $status"
                        } else {
                            json?.optString("message", null)
                                ?: json?.optString("error", null)
                                ?: "修改失败，请稍后重试"
                        }
                        onFail(msg)
                    }
                }
            }

            // Only a Boolean true or the string "true", in any letter case, counts as true. A
            // numeric 1 or a nested object counts as false.
            private fun anyTrue(v: Any?): Boolean = when (v) {
                is Boolean -> v
                is String -> v.equals("true", ignoreCase = true)
                else -> false
            }
        })
    }

    // —— 跳回登录并清栈 —— //
    private fun goLoginAndClearTask() {
        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK together with CLEAR_TASK makes LoginActivity the root of a fresh task. The
        // existing screens are removed, so Back can't return to pages that need a login.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }
    // Clear the locally saved login information (v2board preferences)
    fun clearLoginInfo(context: Context) {
        val sharedPreferences = context.getSharedPreferences("v2board", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.clear() // Clear all saved data
        editor.apply()
    }
}
