/*
 * Forwards the url and base64 of a completed result to ShareHelper.shareImage, and suspends until
 * that call returns.
 */
package app.creation

import android.content.Context
import app.jalvilin.AppShareTarget
import app.jalvilin.ShareHelper

/** 以 [AppShareTarget] 分享生成结果。 */
internal class ShareToAppTask(private val context: Context, private val done: CompletedState) {
    suspend fun share() {
        ShareHelper.shareImage(context, done.url, done.base64, AppShareTarget)
    }
}
