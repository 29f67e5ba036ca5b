package res

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Int.sp and Double.sp under res.FontSizes (sp, spFraction), as the packed TextUnit longs the workshop's labels pass. */
object FontSizes {
    @JvmStatic @JvmName("sp") fun sp(value: Int): TextUnit = value.sp

    @JvmStatic @JvmName("spFraction") fun spFraction(value: Double): TextUnit = value.sp
}
