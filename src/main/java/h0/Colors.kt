package h0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/* h0.* colour names as packed longs (defaultColor = Black, transparent) and the rectangle shape. */
object Colors {
    @JvmField val defaultColor: Long = Color.Black.value.toLong()
    @JvmField val transparent: Long = Color.Transparent.value.toLong()

    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = app.graphics.ColorValues.withAlpha(alpha, color)
}

object RectangleShapeKt {
    @JvmField val rectangleShape: Shape = RectangleShape
}
