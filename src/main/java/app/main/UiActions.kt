/*
 * Maps an integer action code to a click handler that closes the activity stack, copies the
 * support email, clears the cache or opens a web page. The code is fixed at construction, and each
 * invoke call dispatches on it.
 */
package app.main

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

internal class UiActions(
    private val context: Context, private val action: Int
) : functions.ClickAction {
    override fun invoke() {
        when (action) {
            // Only an Activity context can finish its task; with any other context this does
            // nothing.
            0 -> {
                (context as? Activity)?.finishAffinity()
            }
            1 -> {
                val cm = context.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
                cm.setPrimaryClip(
                    ClipData.newPlainText("support", "support@mail.example")
                )
                Toast.makeText(context, "客服邮箱已复制", Toast.LENGTH_SHORT).show()
            }
            2 -> {
                // Deletes the cache directory and everything under it.
                context.cacheDir.deleteRecursively()
                Toast.makeText(context, "缓存已清除", Toast.LENGTH_SHORT).show()
            }
            3 -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://company.example/privacy")
                )
                context.startActivity(intent)
            }
            4 -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://company.example/terms")
                )
                context.startActivity(intent)
            }
            else -> {
                // Any code other than 0 through 4 lands here and opens this page.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://beian.miit.gov.cn/")
                )
                context.startActivity(intent)
            }
        }
    }
}
