/*
 * Picks one of two layouts from the v2board preferences. Without both token and auth_data it shows
 * the login prompt; otherwise it shows the account details that MainActivity's panel requests
 * stored.
 */
package com.belvetec.ang.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvetec.ang.databinding.CustomActivityMyUserBinding
import com.belvetec.ang.databinding.CustomActivityNoLoginBinding

/** The account page: e-mail, membership and registration time; a "please log in" page when logged out. */
class MyUserActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sp = getSharedPreferences("v2board", MODE_PRIVATE)
        if (sp.getString("token", null).isNullOrEmpty() || sp.getString("auth_data", null).isNullOrEmpty()) {
            val b = CustomActivityNoLoginBinding.inflate(layoutInflater)
            setContentView(b.root)
            b.ivBack.setOnClickListener { finish() }
            b.tvLogin.setOnClickListener {
                startActivity(Intent(this, LoginActivity::class.java))
                // Finishing here means that coming back from login does not land on this
                // logged-out page again.
                finish()
            }
            return
        }
        val b = CustomActivityMyUserBinding.inflate(layoutInflater)
        setContentView(b.root)
        b.ivBack.setOnClickListener { finish() }
        b.ivSetting.setOnClickListener { startActivity(Intent(this, UserSettingActivity::class.java)) }
        // Each field falls back to a placeholder when the panel request has not stored a value
        // yet; for example, a missing expired_at shows a dash after the plan.
        b.tvUser.text = sp.getString("user_email", null) ?: "已登录"
        val plan = sp.getString("user_plan_name", null) ?: "无套餐"
        b.tvVipStart.text = "$plan · 到期：${sp.getString("expired_at", null) ?: "-"}"
        b.tvTimeStart.text = "注册时间：${sp.getString("created_at", null) ?: "-"}"
        b.tvDevice.text = "本机：${Build.MANUFACTURER}-${Build.MODEL}"
        b.recyclerView.layoutManager = LinearLayoutManager(this)
    }
}
