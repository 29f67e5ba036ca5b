package image

import android.content.Context

/**
 * The poster's image request as the settings panel builds it (`new ImageLoadRequestBuilder(context)`,
 * `data = url`, `configure()`, `build()`); no image-loading library is in the build, so it only
 * carries the address that imagecompose.RemoteImage loads.
 */
class ImageLoadRequest(@JvmField val context: Context, @JvmField val data: Any?)

class ImageLoadRequestBuilder(private val context: Context) {
    /**
     * RemoteImage loads data.toString(). A null gives the text "null", which fails to parse as a
     * URL, so nothing is shown.
     */
    @JvmField var data: Any? = null

    /** Nothing else is set on the request. */
    fun configure() = Unit

    /**
     * data is copied at build time, so later changes to the builder do not reach the request.
     */
    fun build() = ImageLoadRequest(context, data)
}
