package app.graphics

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** `new BitmapImage(bitmap)`: the bitmap as an ImageBitmap (bitmap.asImageBitmap()), which StaticImage shows. */
class BitmapImage(bitmap: Bitmap) {
    /**
     * Converted once, when the object is built, not on each read.
     */
    val image: ImageBitmap = bitmap.asImageBitmap()
}
