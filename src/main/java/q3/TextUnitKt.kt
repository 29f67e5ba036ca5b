package q3

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Int.sp and Double.sp under q3.TextUnitKt, as the packed TextUnit longs the screens pass. */
object TextUnitKt {
    @JvmStatic @JvmName("sp") fun sp(value: Int): TextUnit = value.sp

    @JvmStatic @JvmName("spOf") fun spOf(value: Double): TextUnit = value.sp
}
