/*
 * Shows the system splash screen while it fetches the server domains through MyUrlSaver on the IO
 * dispatcher, with a ten-second cap, and then stores the derived hosts through ApiHost.
 * MainActivity opens only after a successful fetch. Otherwise a dialog that can't be cancelled
 * lets the user retry or exit. Retry calls recreate(), which runs onCreate again and with it the
 * whole fetch.
 */
package com.belvetec.ang.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.belvetec.ang.util.ApiHost
import com.belvetec.ang.util.MyUrlSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // 必须在 super.onCreate 之前安装系统级启动页
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // 拉取域名并写缓存，成功才进入主页
        lifecycleScope.launchWhenStarted {
            // fetchDomainsStrict returns false on any error or on the 10 s timeout. The fail
            // dialog then offers a retry or an exit, without starting MainActivity.
            val ok = fetchDomainsStrict() // 重试参数 2，总超时 10s
            if (ok) {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            } else {
                showFailDialog()
            }
        }
    }

    /**
     * Any exception thrown during the fetch is caught and becomes false, including the
     * TimeoutCancellationException that withTimeout throws after 10 s. The caller only ever sees a
     * boolean.
     */
    private suspend fun fetchDomainsStrict(): Boolean {
        return try {
            val ok = withTimeout(10_000) { // 总超时 10s
                withContext(Dispatchers.IO) {
                    MyUrlSaver.fetchAndSaveStrict(applicationContext, 2)
                }
            }
            // The ApiHost calls run only after a successful save and outside the timeout. If
            // either of them throws, the catch below still turns the result into false.
            if (ok) {
                // 成功后写入派生键
                ApiHost.mbBase(applicationContext)
                ApiHost.payBase(applicationContext)
            }
            ok
        } catch (_: Throwable) {
            false
        }
    }

    private fun showFailDialog() {
        AlertDialog.Builder(this)
            .setTitle("网络初始化失败")
            .setMessage("无法获取服务器域名，请检查网络后重试。")
            .setCancelable(false)
            .setPositiveButton("重试") { _, _ ->
                // 重新拉取
                recreate()
            }
            .setNegativeButton("退出") { _, _ ->
                // 退出应用，不进入需要域名的页面
                finish()
            }
            .show()
    }
}
