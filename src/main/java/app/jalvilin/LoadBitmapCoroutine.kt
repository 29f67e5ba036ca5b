/*
 * Loads a bitmap for a key at most once per state: it returns early if the state already holds
 * one, otherwise decodes on the IO dispatcher, then caches and publishes a non-null result.
 */
package app.jalvilin

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBitmapCoroutine(
    private val key: String,
    private val state: MutableState<Bitmap?>
) {
    suspend fun execute() {
        if (state.value != null) {
            return
        }

        val result = withContext(Dispatchers.IO) { DecodeBitmap(key) }
        if (result != null) {
            BitmapCache.cache.put(key, result)
            state.value = result
        }
    }
}
