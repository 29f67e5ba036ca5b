package style

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** sp under style.FontSizes. */
object FontSizes {
    @JvmStatic @JvmName("sp") fun sp(value: Int): TextUnit = value.sp
}
