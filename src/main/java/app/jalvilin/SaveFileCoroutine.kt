package app.jalvilin

import android.content.Context
import androidx.compose.runtime.MutableState

class SaveFileCoroutine(
    private val context: Context,
    private val path: String,
    private val name: String,
    private val loading: MutableState<Boolean>
) {
    /**
     * Uses the image path, which saves and toasts rather than sharing.
     */
    suspend fun execute() {
        ShareHelper.shareImage(context, path, name, ImageKind)
        loading.value = false
    }
}
