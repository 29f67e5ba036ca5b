/*
 * Shows a profile screen filled from the "v2board" shared preferences, and sends every tap except
 * the back arrow through a login check before opening another screen. onCreate reads the stored
 * email, registration time and remote version, showing placeholder text when any is absent. It
 * then wires the user card, the renew button and four menu rows. Each of these clicks calls
 * requireLogin, which runs the action at once when the user is logged in and otherwise offers to
 * open LoginActivity.
 */
package com.belvetec.ang.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.belvetec.ang.R

import kotlin.math.min

class ProfileActivity : AppCompatActivity() {

    /**
     * The user counts as logged in only when token and auth_data are both present and non-empty,
     * so a token alone is not enough.
     */
    private fun isLoggedIn(): Boolean {
        val prefs = getSharedPreferences("v2board", MODE_PRIVATE)
        val token = prefs.getString("token", null)
        val authData = prefs.getString("auth_data", null)
        return !token.isNullOrEmpty() && !authData.isNullOrEmpty()
    }

    /**
     * When the user is logged in, the callback runs synchronously and no dialog appears. Otherwise
     * the callback is dropped, so after logging in the user must tap again.
     */
    private fun requireLogin(msg: String = "登录后才能访问该功能。", onAuthed: () -> Unit) {
        if (isLoggedIn()) {
            onAuthed()
            return
        }

        val dialogView = layoutInflater.inflate(R.layout.dialog_login_required, null, false)
        dialogView.findViewById<TextView>(R.id.tvTitle).text = "未登录"
        dialogView.findViewById<TextView>(R.id.tvMessage).text = msg

        // 约束白框最大宽度：min(86% 屏宽, 340dp)
        val dm = resources.displayMetrics
        // For example, widthPixels 1080 at density 3 gives min(928, 1020) = 928 px.
        val maxWidthPx = min((dm.widthPixels * 0.86f).toInt(), (340f * dm.density).toInt())
        // The wrapper holds the dialog view at the capped width and centres it within the dialog
        // window.
        val container = android.widget.FrameLayout(this)
        container.addView(
            dialogView,
            android.widget.FrameLayout.LayoutParams(
                maxWidthPx,
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER
            )
        )

        val dialog = AlertDialog.Builder(this, R.style.AppDialog_TransparentNoMinWidth)
            .setView(container)
            .setCancelable(true)
            .create()

        dialogView.findViewById<View>(R.id.btnCancel).setOnClickListener { dialog.dismiss() }
        // The dialog is dismissed before LoginActivity starts, so it is no longer showing when the
        // user comes back.
        dialogView.findViewById<View>(R.id.btnLogin).setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(this, LoginActivity::class.java))
        }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_activity_profile)
        // The light status bar flag needs API 23. The assignment replaces any other system UI
        // flags, and older devices keep the themed status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = getColor(android.R.color.white)
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        val prefs = getSharedPreferences("v2board", MODE_PRIVATE)
        val email = prefs.getString("user_email", null)
        val createdAt = prefs.getString("created_at", null)
        val latest = prefs.getString("android_version_remote", null)

        findViewById<TextView>(R.id.tv_username).text = email ?: "未登录"
        findViewById<TextView>(R.id.tv_register_time).text = "注册时间：${createdAt ?: "—"}"
        // These values are read only once in onCreate, so a login made from this screen does not
        // update them until the activity is recreated.
        findViewById<TextView>(R.id.tv_version).text = "最新版本: ${latest ?: "登录后获取最新版本号"}"

        // 顶部卡与按钮做登录门控
        findViewById<LinearLayout>(R.id.user_info_layout).setOnClickListener {
            requireLogin { startActivity(Intent(this, MyUserActivity::class.java)) }
        }
        findViewById<TextView>(R.id.btn_renew).setOnClickListener {
            requireLogin { startActivity(Intent(this, ShoppingActivity::class.java)) }
        }

        setupMenuItem(R.id.item_message, "选择节点", R.drawable.ic_node) {
            startActivity(Intent(this, SelectCountryActivity::class.java))
        }
        setupMenuItem(R.id.item_account_setting, "账户设置", R.drawable.ic_account) {
            startActivity(Intent(this, UserSettingActivity::class.java))
        }
        setupMenuItem(R.id.item_join_group, "进群领福利", R.drawable.ic_plane) {
            startActivity(Intent(this, JoinGroupActivity::class.java))
        }
        setupMenuItem(R.id.item_cooperation, "合作交流", R.drawable.ic_diamond) {
            startActivity(Intent(this, CooperationActivity::class.java))
        }
    }

    /**
     * Each row layout must contain tv_menu_title and iv_icon, because both are used without a null
     * check.
     */
    private fun setupMenuItem(itemId: Int, title: String, iconRes: Int, clickAction: () -> Unit) {
        val item = findViewById<View>(itemId)
        val tvTitle = item.findViewById<TextView>(R.id.tv_menu_title)
        val iv = item.findViewById<ImageView>(R.id.iv_icon)
        tvTitle.text = title
        iv.setImageResource(iconRes)

        // 条目点击做登录门控
        item.setOnClickListener { requireLogin { clickAction() } }
    }
}
