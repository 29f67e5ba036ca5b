package units

import androidx.compose.ui.graphics.vector.ImageVector

/** The voice button's play icon under units.FontSizes.playArrow, built once (VoiceInputLambda). */
object FontSizes {
    @JvmField var playArrow: ImageVector? = null
}

/** The voice button's stop icon under units.IconCache (res.Icons.stop). */
object IconCache {
    @JvmStatic fun stop(): ImageVector = res.Icons.stop()
}
