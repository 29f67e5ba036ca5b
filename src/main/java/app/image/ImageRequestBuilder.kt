package app.image

import android.content.Context

/**
 * The image request ImagePanel and ResultDialog build (`new ImageRequestBuilder(context)`, `data =
 * url`, `prepare()`, `build()`); no image-loading library is in the build, so it only carries the
 * address that app.image.view.RemoteImage loads (as image.ImageLoadRequest does for the poster).
 */
class ImageLoadRequest(@JvmField val context: Context, @JvmField val data: Any?)

class ImageRequestBuilder(private val context: Context) {
    /**
     * Any value: RemoteImage loads data.toString(), so a null here becomes the text "null" and
     * that load fails.
     */
    @JvmField var data: Any? = null

    /** Nothing else is set on the request. */
    fun prepare() = Unit

    /**
     * data is read when build is called, so it has to be set first.
     */
    fun build() = ImageLoadRequest(context, data)
}
