package imagecompose

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import app.compose.call
import app.jalvilin.ShareHelper
import image.ImageLoadRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * The image-from-a-URL composable the settings panel calls (render(request, description, modifier,
 * placeholder, error, composer, changed, defaults)): loads the request's address with the app's
 * OkHttp client and BitmapFactory off the main thread and shows it; nothing while loading or failed.
 */
object RemoteImage {
    /**
     * Only request, description and modifier reach the image. The load runs inside the composer
     * passed in.
     */
    @JvmStatic fun render(request: ImageLoadRequest, description: String?, modifier: Modifier, placeholder: Any?, error: Any?,
        composer: Composer, changed: Int, defaults: Int) = composer.call { Loaded(request, description, modifier) }
}

@Composable
private fun Loaded(request: ImageLoadRequest, description: String?, modifier: Modifier) {
    // A new address restarts the load. The previous bitmap stays on screen until the new one
    // decodes.
    val bitmap by produceState<Bitmap?>(null, request.data) {
        value = withContext(Dispatchers.IO) {
            // Any failure yields null and no image: a bad URL, a network error, a null body, or
            // bytes BitmapFactory cannot decode.
            runCatching {
                // use closes the response once the whole body has been read into memory.
                ShareHelper.client.newCall(Request.Builder().url(request.data.toString()).build()).execute().use { it.body!!.bytes() }
            }.getOrNull()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        }
    }
    // With no bitmap, no node is emitted, so no space is reserved.
    bitmap?.let { Image(it.asImageBitmap(), description, modifier) }
}
