package graphics

import androidx.compose.ui.graphics.Color

/** Fixed colours as packed longs: onButton is the white of filled-button labels. */
object Palette {
    /**
     * These are the packed bits of opaque white, for code that carries colours as Long.
     */
    @JvmField val onButton: Long = Color.White.value.toLong()
}
