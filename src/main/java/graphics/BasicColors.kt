package graphics

import androidx.compose.ui.graphics.Color

/* Fixed icon colours as packed longs (fill black, tint white), and a solid colour as an icon path fills it. */
object BasicColors {
    /**
     * Color.value is a packed ULong. toLong keeps the bits, not the numeric value.
     */
    @JvmField val fillColor: Long = Color.Black.value.toLong()
    @JvmField val tintColor: Long = Color.White.value.toLong()
}

class SolidBrush(val color: Long)
