package app.image.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.compose.call
import app.image.ImageLoadRequest
import app.jalvilin.ShareHelper
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * The image-from-a-URL composable ImagePanel and ResultDialog call (show(request, description,
 * modifier, onError, contentScale, composer, changed, defaults)), as imagecompose.RemoteImage does
 * for the poster: loads the request's address with the app's OkHttp client and BitmapFactory off
 * the main thread and shows it; nothing while loading. A failed load is reported to onError with
 * the loader's error state (app.result.Success, the name TextUpdater kind 8 tests).
 */
object RemoteImage {
    /**
     * changed and defaults are not passed on; every argument must be supplied by the caller.
     */
    @JvmStatic fun show(request: ImageLoadRequest, description: String?, modifier: Modifier, onError: Function1<Any?, Any?>?,
        contentScale: ContentScale, composer: Composer, changed: Int, defaults: Int) =
        composer.call { Loaded(request, description, modifier, onError, contentScale) }
}

@Composable
private fun Loaded(request: ImageLoadRequest, description: String?, modifier: Modifier, onError: Function1<Any?, Any?>?, contentScale: ContentScale) {
    // Keyed on the address: a new address starts a new load, and the same address is not fetched
    // again.
    val bitmap by produceState<Bitmap?>(null, request.data) {
        value = withContext(Dispatchers.IO) {
            // Any failure in the call or reading the body is caught here and gives null.
            runCatching {
                ShareHelper.client.newCall(Request.Builder().url(request.data.toString()).build()).execute().use { it.body!!.bytes() }
            }.getOrNull()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        }
        // Runs once per failed load, back on the producer's coroutine after the IO work.
        if (value == null) onError?.invoke(Success())
    }
    // Nothing is drawn while the load is running or after it fails.
    bitmap?.let { Image(it.asImageBitmap(), description, modifier, contentScale = contentScale) }
}
