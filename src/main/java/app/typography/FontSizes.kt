package app.typography

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Int.sp as a TextUnit (a long to Java). */
object FontSizes {
    @JvmStatic @JvmName("sp") fun sp(value: Int): TextUnit = value.sp
}
