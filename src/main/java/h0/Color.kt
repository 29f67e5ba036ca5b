package h0

import androidx.compose.ui.graphics.Brush

/*
 * Colours of the home screen: a Color is the packed ARGB long the screens pass around; h0.Color
 * boxes one for the gradient stops; LinearGradient holds the stops (null: evenly spread) as the
 * Brush it stands for.
 */
class Color(@JvmField val value: Long) {
    companion object {
        @JvmField val White: Long = androidx.compose.ui.graphics.Color.White.value.toLong()
        @JvmField val Black: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()
        @JvmField val Transparent: Long = androidx.compose.ui.graphics.Color.Transparent.value.toLong()

        @JvmStatic fun withAlpha(alpha: Float, color: Long): Long =
            androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /**
         * Compares raw packed bits, with no colour-space conversion.
         */
        @JvmStatic fun equalsImpl(first: Long, second: Long): Boolean = first == second
    }
}

object ColorKt {
    /**
     * Color(Long) reads the low 32 bits as sRGB ARGB. The ULong constructor used elsewhere instead
     * takes an already packed value.
     */
    @JvmStatic fun Color(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
}

class LinearGradient(colors: List<Color>, stops: List<Float>?, start: Long, end: Long, tileMode: Int) {
    /**
     * The brush is built once, at construction, and colors and stops are read only then.
     */
    val brush: Brush = linearGradientBrush(colors.map { it.value }, stops, start, end, tileMode)
}

