package app.account2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.jalvilin.PosterCover
import app.jalvilin.ShareHelper

/**
 * Clears the loading flag only after shareInternal returns, so the flag covers the whole share.
 */
internal suspend fun PosterLoader(ctx: Context, ls: MutableState<Boolean>) {
    ShareHelper.instance.shareInternal(ctx, "/api/invite/poster", null, PosterCover.instance, false)
    ls.value = false
}
