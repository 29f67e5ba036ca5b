package app.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/*
 * The recharge card's colours: Colors boxes a packed Color for the gradient stops (Unspecified,
 * copy(alpha, c)); GradientBrush is the linear gradient of boxed colours it stands for (null stops:
 * evenly spread).
 */
class Colors(@JvmField val value: Long) {
    companion object {
        @JvmField val Unspecified: Long = Color.Unspecified.value.toLong()

        @JvmStatic fun copy(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

class GradientBrush(colors: List<Colors>, stops: List<Float>?, start: Long, end: Long, tileMode: Int) {
    val brush: Brush = Brush.linearGradient(
        *colors.indices.map { (stops?.get(it) ?: (it.toFloat() / (colors.size - 1))) to Color(colors[it].value.toULong()) }.toTypedArray(),
        start = unpack(start), end = unpack(end), tileMode = if (tileMode == 0) TileMode.Clamp else TileMode.Repeated,
    )

    private fun unpack(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}
