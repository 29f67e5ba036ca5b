/*
 * Handles sign-in. If the "v2board" preferences already hold auth_data, it goes straight to
 * MainActivity. Otherwise it checks an email and password and posts them, with a device id, to the
 * login endpoint. A login answered with HTTP 500 or a wrong-credentials body is retried as a
 * registration, and the success dialog's button runs the login again. OkHttp callbacks run off the
 * main thread, so UI work goes through runOnUiThread, and the failure paths in loginOrRegister
 * hide the loading dialog and re-enable the button that the click handler disabled.
 */
package com.belvetec.ang.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.belvetec.ang.R
import com.belvetec.ang.util.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import java.io.IOException

class LoginActivity : BaseActivity() {

    /**
     * Built on the first showLoading call and reused after that, so repeated attempts show the
     * same dialog instance.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * When true, the password is hidden and the next tap shows it with the "t" icon. Each
     * tap flips it.
     */
    private var isPasswordHidden = true
    /**
     * One client serves both the login and the registration calls, including the login that runs
     * again after a registration.
     */
    val client = OkHttpClient()

    /**
     * Gson fills this from a successful login body. Keys missing from the JSON leave the nullable
     * fields null, and handleLoginSuccess checks for that before saving anything.
     */
    data class V2LoginResponse(
        val data: LoginData?,
        val message: String?,
        val status: Int
    )

    data class LoginData(
        val token: String?,
        val auth_data: String?
    )

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // 已登录直接进主界面，不再二次登录
    val prefs = getSharedPreferences("v2board", MODE_PRIVATE)
    // Only auth_data decides whether the user counts as logged in. A missing value and an empty
    // string both show the login form.
    val authData = prefs.getString("auth_data", null)
    if (!authData.isNullOrEmpty()) {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        // Returning before setContentView means the login layout is never inflated when the
        // activity is about to finish.
        return
    }

    setContentView(R.layout.custom_activity_login)


    val edUser = findViewById<EditText>(R.id.ed_user)
    val edPassword = findViewById<EditText>(R.id.ed_password)
    val ivPasswordDisplay = findViewById<ImageView>(R.id.iv_password_display)
    val ivBack = findViewById<ImageView>(R.id.iv_back)
    val tvLogin = findViewById<TextView>(R.id.tv_login)

    ivBack.setOnClickListener { finish() }

    tvLogin.setOnClickListener {
        val user = edUser.text.toString().trim()
        val password = edPassword.text.toString().trim()
        if (user.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "请输入邮箱和密码", Toast.LENGTH_SHORT).show()
            return@setOnClickListener
        }
        if (!Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}$").matches(user)) {
            Toast.makeText(this, "请输入有效的邮箱地址", Toast.LENGTH_SHORT).show()
            return@setOnClickListener
        }
        if (password.length < 8) {
            Toast.makeText(this, "密码长度不能少于8位", Toast.LENGTH_SHORT).show()
            return@setOnClickListener
        }

        // Disabling the button before the request stops a second tap from starting a parallel
        // login.
        tvLogin.isEnabled = false
        showLoading()
        loginOrRegister(user, password, tvLogin)
    }

    ivPasswordDisplay.setOnClickListener {
        if (isPasswordHidden) {
            // TYPE_CLASS_TEXT stays set in both branches, so only the variation flag decides
            // whether the characters are masked.
            edPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            ivPasswordDisplay.setImageResource(R.mipmap.icon_login_password_t)
        } else {
            edPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            ivPasswordDisplay.setImageResource(R.mipmap.icon_login_password_f)
        }
        isPasswordHidden = !isPasswordHidden
    }

    // 按钮可用状态联动
    fun updateLoginButtonState() {
        // This checks the raw, untrimmed text, so a field holding only spaces still enables the
        // button; the click handler then rejects it after trimming.
        tvLogin.isEnabled = !TextUtils.isEmpty(edUser.text) && !TextUtils.isEmpty(edPassword.text)
    }
    // Both watchers run the same check after each edit, so the button depends on both fields
    // whichever one changed.
    edUser.addTextChangedListener(object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) { updateLoginButtonState() }
    })
    edPassword.addTextChangedListener(object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) { updateLoginButtonState() }
    })
    
}

// ========== 网络请求主逻辑（登录/自动注册） ==========
fun loginOrRegister(email: String, password: String, tvLogin: TextView) {
    val loginUrl = api("/passport/auth/login")
    val registerUrl = api("/passport/auth/register")
    android.util.Log.i("VPN-UI", loginUrl)
    android.util.Log.i("VPN-UI", registerUrl)
    val androidId = android.provider.Settings.Secure.getString(contentResolver, android.provider.Settings.Secure.ANDROID_ID)
    val manufacturer = android.os.Build.MANUFACTURER
    val model = android.os.Build.MODEL
    // Joins ANDROID_ID, manufacturer and model, for example "abc123@Google-Pixel 7". The same
    // string goes into both the login and the register body.
    val deviceId = "$androidId@$manufacturer-$model"
    val loginJson = com.google.gson.Gson().toJson(
        mapOf("email" to email, "password" to password, "device_id" to deviceId)
    )
    val loginBody = loginJson.toRequestBody("application/json".toMediaTypeOrNull())
    val loginRequest = Request.Builder()
        .url(loginUrl)
        .post(loginBody)
        .header("User-Agent", "vpn-android")
        .build()

    // enqueue hands the call to OkHttp's own dispatcher threads. The coroutine only starts the
    // call, and the callbacks below run on OkHttp threads, not on the IO dispatcher.
    CoroutineScope(Dispatchers.IO).launch {
        client.newCall(loginRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    hideLoading()
                    tvLogin.isEnabled = true
                    Toast.makeText(this@LoginActivity, "请求失败: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
            override fun onResponse(call: Call, response: Response) {
                // An OkHttp body can be read only once. The text is kept so it can serve the
                // message parse, the register decision and handleLoginSuccess.
                val bodyStr = response.body?.string()

                // 一律解析 message 字段
                var msg = ""
                try {
                    val gson = com.google.gson.Gson()
                    // A null or non-JSON body makes this throw, and the empty catch leaves msg as
                    // "", so the check below then depends only on the status code.
                    val map = gson.fromJson(bodyStr, Map::class.java)
                    msg = map["message"]?.toString() ?: ""
                } catch (e: Exception) {}

                // 报错时日志打印出来
                if (msg.contains("邮箱或密码错误") || response.code == 500) {
                    android.util.Log.w("Login", "邮箱未注册或密码错误，尝试注册账号")
                    android.util.Log.d("Login", "body=$bodyStr")
                    android.util.Log.d("Login", "msg=$msg")
                }

                // Only a non-2xx status or a missing body is treated as an error. A 2xx body goes
                // to handleLoginSuccess whatever its message says.
                if (!response.isSuccessful || bodyStr == null) {
                    // 自动尝试注册：返回500，或bodyStr含有邮箱或密码错误
                    if (response.code == 500 ||(bodyStr != null && bodyStr.contains("邮箱或密码错误"))) {
                        android.util.Log.w("Login", "邮箱未注册，尝试注册账号")                        
                        // The register body is the login body plus app_type.
                        val registerMap = mutableMapOf(
                            "email" to email,
                            "password" to password,
                            "device_id" to deviceId,
                            "app_type" to 1
                        )
                        val gson = com.google.gson.Gson()
                        val registerJson = gson.toJson(registerMap)
                        val registerBody = registerJson.toRequestBody("application/json".toMediaTypeOrNull())
                        val registerRequest = Request.Builder()
                            .url(registerUrl)
                            .post(registerBody)
                            .header("User-Agent", "vpn-android")
                            .build()
                        // The password key is dropped only from the logged copy; registerBody
                        // still carries it.
                        android.util.Log.i("VPN-UI", "registerJson=${gson.toJson(registerMap - "password")}")
                        client.newCall(registerRequest).enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                runOnUiThread {
                                    hideLoading()
                                    tvLogin.isEnabled = true
                                    Toast.makeText(this@LoginActivity, "注册失败: ${e.message}", Toast.LENGTH_SHORT).show()
                                    android.util.Log.i("VPN-UI", "注册失败: ${e.message}")
                                }
                            }
                            override fun onResponse(call: Call, regResp: Response) {
                                // The body is read here on the OkHttp thread, before anything is
                                // posted to the main thread.
                                val regBody = regResp.body?.string()
                                runOnUiThread {
                                    hideLoading()
                                    tvLogin.isEnabled = true
                                    if (regResp.isSuccessful) {     
                                        android.util.Log.i("Register", "注册成功，提示赠送会员并重新登录")                                       
                                        android.app.AlertDialog.Builder(this@LoginActivity)
                                        .setTitle("注册成功")
                                        .setMessage("恭喜您注册成功，已自动为您赠送1小时会员时长！")
                                        .setCancelable(false)
                                        .setPositiveButton("确定") { dialog, _ ->
                                            // 注册后自动再登录一次
                                            showLoading()
                                            // The dialog can't be cancelled, so this button is the
                                            // only way on. It sends the same email and password
                                            // back through the whole login flow.
                                            loginOrRegister(email, password, tvLogin)
                                        }
                                        .create()
                                        .show()
                                        // This leaves only the runOnUiThread lambda; the else
                                        // branch would be skipped anyway.
                                        return@runOnUiThread
                                    } else {
                                        var emsg = "未知错误"
                                        try {
                                            val gson = com.google.gson.Gson()
                                            val map = gson.fromJson(regBody, Map::class.java)
                                            emsg = map["message"]?.toString() ?: "未知错误"
                                        } catch (_: Exception) { emsg = regBody ?: "未知错误" }
                                        // A 500 saying the email already exists means the account
                                        // is there, so the earlier login failure is shown as a
                                        // wrong password.
                                        if (regResp.code == 500 && emsg.contains("邮箱已在系统中存在")){
                                            Toast.makeText(this@LoginActivity, "密码错误", Toast.LENGTH_SHORT).show()
                                        }else{
                                            Toast.makeText(this@LoginActivity, emsg, Toast.LENGTH_SHORT).show()
                                            android.util.Log.i("VPN-UI", "注册失败: ${emsg}")
                                        }
                                        
                                    }
                                }
                            }
                        })
                        // Returning here keeps the generic login error below from also showing and
                        // stops handleLoginSuccess from running.
                        return
                    }
                    // 其它情况直接弹出错误提示
                    runOnUiThread {
                        hideLoading()
                        tvLogin.isEnabled = true
                        var emsg = "登录失败"
                        try {
                            val gson = com.google.gson.Gson()
                            val map = gson.fromJson(bodyStr, Map::class.java)
                            emsg = map["message"]?.toString() ?: "登录失败"
                        } catch (_: Exception) { }
                        // A 403 with the device-limit message is shown as is; every other error
                        // gets the "登录失败:" prefix.
                        if (response.code == 403 && emsg.contains("绑定2台设备")){
                            Toast.makeText(this@LoginActivity, emsg, Toast.LENGTH_LONG).show()
                        }else{
                            Toast.makeText(this@LoginActivity, "登录失败: $emsg", Toast.LENGTH_LONG).show()
                        }
                        
                    }
                    return
                }
                // 正常登录成功
                handleLoginSuccess(bodyStr)
            }
        })
    }
}

// ========== 成功登录后的数据处理 ==========
fun handleLoginSuccess(bodyStr: String) {
    try {
        val gson = com.google.gson.Gson()
        // A body that doesn't fit this shape throws, and the catch at the end shows the
        // parse-failure toast.
        val loginResp = gson.fromJson(bodyStr, V2LoginResponse::class.java)
        val token = loginResp.data?.token
        val authData = loginResp.data?.auth_data
        runOnUiThread {
            hideLoading()
            if (token.isNullOrEmpty() || authData.isNullOrEmpty()) {
                Toast.makeText(this, "登录返回数据不完整", Toast.LENGTH_SHORT).show()
                return@runOnUiThread
            }
            getSharedPreferences("v2board", MODE_PRIVATE)
                .edit()
                .putString("token", token)
                .putString("auth_data", authData)
                .commit()
            Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show()
            // The 500 ms delay lets the success toast appear before the screen changes.
            android.os.Handler(mainLooper).postDelayed({
                val intent = Intent(this, MainActivity::class.java)
                // NEW_TASK together with CLEAR_TASK empties the task, so Back from MainActivity
                // does not return to this screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }, 500)
        }
    } catch (e: Exception) {
        runOnUiThread {
            hideLoading()
            Toast.makeText(this, "登录数据解析失败: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }
}

// ========== Loading动画展示 ==========
fun showLoading() {
    // The dialog is built only once. Later calls just show the same instance again.
    if (loadingDialog == null) {
        val builder = android.app.AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.dialog_loading, null)
        builder.setView(view)
        builder.setCancelable(false)
        loadingDialog = builder.create()
    }
    loadingDialog?.show()
}
fun hideLoading() {
    // The safe call makes a hide before any show a no-op, and dismissing an already hidden dialog
    // is harmless.
    loadingDialog?.dismiss()
}
}
