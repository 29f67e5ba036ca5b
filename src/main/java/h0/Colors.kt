package h0

import androidx.compose.ui.graphics.Color

/* h0.* colour names as packed longs (defaultColor = Black, transparent). */
object Colors {
    @JvmField val defaultColor: Long = Color.Black.value.toLong()
    @JvmField val transparent: Long = Color.Transparent.value.toLong()

    /**
     * Delegates to app.graphics.ColorValues.
     */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = app.graphics.ColorValues.withAlpha(alpha, color)
}
