package app.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.compose.call
import app.graphics.BitmapImage

/** foundation's Image(bitmap, description, modifier, contentScale) under the name ImagePanel and ResultDialog call. */
object StaticImage {
    /**
     * Only the description, modifier and content scale are forwarded. Alignment, alpha and colour
     * filter stay at Image's defaults.
     */
    @JvmStatic fun show(bitmap: BitmapImage, description: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) =
        composer.call { Image(bitmap.image, description, modifier, contentScale = contentScale) }
}
