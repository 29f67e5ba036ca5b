package units

import androidx.compose.ui.graphics.vector.ImageVector

/** The voice button's play icon under units.FontSizes.playArrow, built once (VoiceInputLambda). */
object FontSizes {
    /**
     * Null until it is first built. Any reader has to handle null.
     */
    @JvmField var playArrow: ImageVector? = null
}
