/*
 * Builds and shows a cancelable "not logged in" dialog on a given activity, with a caller-supplied
 * message and login action. The window background and size are applied after show(), and both
 * buttons dismiss the dialog.
 */
package com.belvetec.ang.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.belvetec.ang.R

object DialogUtils {

    fun showLoginRequired(
        activity: Activity,
        message: String = "登录后才能访问该功能。",
        onLogin: () -> Unit
    ) {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_login_required, null, false)

        view.findViewById<TextView>(R.id.tvTitle).text = "未登录"
        view.findViewById<TextView>(R.id.tvMessage).text = message

        val dialog = AlertDialog.Builder(activity, R.style.LoginDialogStyle)
            .setView(view)
            .setCancelable(true)
            .create()

        // 透明窗口背景
        dialog.show()
        // Applied after show() because the dialog sets up its window when shown, which could
        // replace earlier window changes.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 弹窗宽度为屏幕宽度的 86%
        val width = (activity.resources.displayMetrics.widthPixels * 0.86f).toInt()
        // For example, a 1080-pixel-wide screen gives 928 pixels, since 928.8 is truncated; the
        // height follows the content.
        dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        // 按钮事件
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }

        view.findViewById<Button>(R.id.btnLogin).setOnClickListener {
            dialog.dismiss()
            // onLogin runs only from this button, after dismissal. Cancel, the back key and
            // outside taps close the dialog without calling it.
            onLogin()
        }
    }
}
