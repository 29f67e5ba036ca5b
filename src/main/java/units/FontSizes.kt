package units

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** sp under units.FontSizes (sp for whole, spDecimal for fractional sizes). */
object FontSizes {
    /** The voice button's play icon, built once (VoiceInputLambda). */
    @JvmField var playArrow: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmStatic @JvmName("sp") fun sp(value: Int): TextUnit = value.sp

    @JvmStatic @JvmName("spDecimal") fun spDecimal(value: Double): TextUnit = value.sp

    /** The poster's Modifier.clip(shape). */
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

/** The voice button's stop icon under units.IconCache (res.Icons.stop). */
object IconCache {
    @JvmStatic fun stop(): androidx.compose.ui.graphics.vector.ImageVector = res.Icons.stop()
}
