package app.graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/*
 * The recharge card's colours: Colors boxes a packed Color for the gradient stops (Unspecified,
 * copy(alpha, c)); GradientBrush is the linear gradient of boxed colours it stands for (h0.linearGradientBrush).
 */
class Colors(@JvmField val value: Long) {
    companion object {
        /**
         * The packed form of Unspecified, for comparing against stored stops.
         */
        @JvmField val Unspecified: Long = Color.Unspecified.value.toLong()

        /**
         * Unpacks, replaces only the alpha, and repacks; the same as ColorValues.withAlpha.
         */
        @JvmStatic fun copy(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

class GradientBrush(colors: List<Colors>, stops: List<Float>?, start: Long, end: Long, tileMode: Int) {
    /**
     * Each boxed Colors is unboxed to its packed long first; the brush is made once, when this
     * object is built.
     */
    val brush: Brush = h0.linearGradientBrush(colors.map { it.value }, stops, start, end, tileMode)
}
