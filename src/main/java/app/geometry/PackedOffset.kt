package app.geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/**
 * An Offset as ResultDialog keeps it in its state: `new PackedOffset(packed)`, `.packed`, and
 * PackedOffset.x / y(packed), x and y packed into one long as Offset packs them.
 */
class PackedOffset(@JvmField val packed: Long) {
    /**
     * Unpacked again on each read; packed stays the stored value.
     */
    val offset get() = Offset(x(packed), y(packed))

    companion object {
        // x is the high 32 bits and y the low 32, as packFloats stores them; Offset(1f, 2f) packs
        // 1f's bits above 2f's.
        @JvmStatic fun x(packed: Long): Float = unpackFloat1(packed)

        @JvmStatic fun y(packed: Long): Float = unpackFloat2(packed)

        fun of(offset: Offset) = PackedOffset(packFloats(offset.x, offset.y))
    }
}
