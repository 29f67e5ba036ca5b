package h0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode

/*
 * The workshop's colours: v_2 boxes a packed Color (b Black, c White, f Transparent; b(alpha, c) =
 * copy(alpha)); E_2 is a linear gradient of boxed colours (null stops: evenly spread) as the Brush it
 * stands for; L_2.a = RectangleShape, L_2.d(argb) = Color(argb).
 */
class v_2(@JvmField val value: Long) {
    companion object {
        @JvmField val b: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()
        @JvmField val c: Long = androidx.compose.ui.graphics.Color.White.value.toLong()
        @JvmField val f: Long = androidx.compose.ui.graphics.Color.Transparent.value.toLong()

        @JvmStatic fun b(alpha: Float, color: Long): Long = Color.withAlpha(alpha, color)
    }
}

class E_2(colors: List<v_2>, stops: List<Float>?, start: Long, end: Long, tileMode: Int) {
    val brush: Brush = androidx.compose.ui.graphics.Color.run {
        val stopped = colors.indices.map { (stops?.get(it) ?: (it.toFloat() / (colors.size - 1))) to androidx.compose.ui.graphics.Color(colors[it].value.toULong()) }
        Brush.linearGradient(*stopped.toTypedArray(), start = unpack(start), end = unpack(end), tileMode = if (tileMode == 0) TileMode.Clamp else TileMode.Repeated)
    }

    private fun unpack(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}

object L_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic fun d(argb: Long): Long = ColorKt.Color(argb)
}
