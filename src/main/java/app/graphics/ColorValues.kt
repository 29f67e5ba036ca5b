package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Colours as packed longs: withAlpha = Color.copy(alpha), LIGHT = White, DARK = Black, CLEAR = Transparent;
 * Paints.RECTANGLE = RectangleShape, Paints.fromArgb(argb) = Color(argb).
 */
object ColorValues {
    /**
     * Color.value is a ULong; toLong keeps the same 64 bits, so withAlpha can rebuild the colour
     * with toULong.
     */
    @JvmField val LIGHT: Long = Color.White.value.toLong()
    @JvmField val DARK: Long = Color.Black.value.toLong()
    @JvmField val CLEAR: Long = Color.Transparent.value.toLong()

    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

object Paints {
    @JvmField val RECTANGLE: Shape = RectangleShape

    /**
     * Only the low 32 bits are read as ARGB: 0xFF000000 is opaque black.
     */
    @JvmStatic fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
