package h0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode

/**
 * The linear gradient that the screens' LinearGradient constructors stand for: packed colours, their
 * stops (null: evenly spread), packed start and end offsets, tile mode 0 = clamp.
 */
fun linearGradientBrush(colors: List<Long>, stops: List<Float>?, start: Long, end: Long, tileMode: Int): Brush = Brush.linearGradient(
    *colors.indices.map { (stops?.get(it) ?: (it.toFloat() / (colors.size - 1))) to androidx.compose.ui.graphics.Color(colors[it].toULong()) }.toTypedArray(),
    start = unpackOffset(start), end = unpackOffset(end), tileMode = if (tileMode == 0) TileMode.Clamp else TileMode.Repeated,
)

/**
 * The upper 32 bits are x and the lower 32 are y, each a Float bit pattern. For example,
 * Offset(3f, 4f) packs as 0x40400000_40800000.
 */
private fun unpackOffset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
