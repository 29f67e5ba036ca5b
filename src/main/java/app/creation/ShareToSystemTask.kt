/*
 * Same forwarding as the app share task, but with the system target, so the call must run inside a
 * coroutine.
 */
package app.creation

import android.content.Context
import app.jalvilin.ShareHelper
import app.jalvilin.SystemShareTarget

/** 以 [SystemShareTarget] 分享生成结果。 */
internal class ShareToSystemTask(private val context: Context, private val done: CompletedState) {
    suspend fun share() {
        ShareHelper.shareImage(context, done.url, done.base64, SystemShareTarget)
    }
}
