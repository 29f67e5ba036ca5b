package graphics

import androidx.compose.ui.graphics.Color as ComposeColor

/*
 * Colours as packed longs: Color.of / colorOf(argb) = Color(argb); Colors.fromArgb = Color(argb), Colors.sameColor and
 * valueEquals = Color equality, valueToString = Color's toString, withAlpha = copy(alpha); Colors.stable is a static read
 * the bento item's hashCode keeps and does not use.
 */
object Color {
    /**
     * toInt() keeps the low 32 bits as ARGB. For example, 0xFFFF0000 gives opaque red, and any
     * higher bits are dropped.
     */
    @JvmStatic fun of(argb: Long): Long = ComposeColor(argb.toInt()).value.toLong()

    @JvmStatic fun colorOf(argb: Long): Long = of(argb)
}

object Colors {
    /** Text and icons on the accent and primary colours of the workshop's buttons. */
    @JvmField val onPrimary: Long = ComposeColor.White.value.toLong()
    @JvmField val onAccent: Long = ComposeColor.White.value.toLong()
    @JvmField val iconFill: Long = ComposeColor.Black.value.toLong()

    /**
     * Two colours are equal only when their packed bits match.
     */
    @JvmStatic fun sameColor(a: Long, b: Long): Boolean = ComposeColor(a.toULong()) == ComposeColor(b.toULong())

    @JvmStatic fun valueEquals(a: Long, b: Long): Boolean = sameColor(a, b)

    @JvmStatic fun valueToString(color: Long): String = ComposeColor(color.toULong()).toString()

    @JvmField val stable: Int = 0

    @JvmStatic fun fromArgb(argb: Long): Long = Color.of(argb)

    /**
     * alpha is a fraction from 0 to 1. The other channels and the colour space are left unchanged.
     */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = ComposeColor(color.toULong()).copy(alpha = alpha).value.toLong()
}
