package h0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape

/*
 * The workshop's colours: ColorBridge boxes a packed Color (Black, Transparent); LinearGradientBridge is a
 * linear gradient of boxed colours (null stops: evenly spread) as the Brush it stands for;
 * RectangleShapeKt.RectangleShape.
 */
class ColorBridge(@JvmField val value: Long) {
    companion object {
        @JvmField val Black: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()
        @JvmField val Transparent: Long = androidx.compose.ui.graphics.Color.Transparent.value.toLong()
    }
}

class LinearGradientBridge(colors: List<ColorBridge>, stops: List<Float>?, start: Long, end: Long, tileMode: Int) {
    val brush: Brush = linearGradientBrush(colors.map { it.value }, stops, start, end, tileMode)
}

object RectangleShapeKt {
    @JvmField val RectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape
}
