package app.jalvilin

import android.content.Context
import androidx.compose.runtime.MutableState

class ShareFileCoroutine(
    private val context: Context,
    private val path: String,
    private val name: String,
    private val loading: MutableState<Boolean>
) {
    /**
     * Uses the video path, which opens a share chooser rather than saving.
     */
    suspend fun execute() {
        ShareHelper.shareImage(context, path, name, VideoKind)
        loading.value = false
    }
}
