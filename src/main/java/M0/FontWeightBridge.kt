package M0

import androidx.compose.ui.text.font.FontWeight

/** The workshop's font weights (Bold, ExtraBold), handed to its Text bridge. */
class FontWeightBridge private constructor(@JvmField val weight: FontWeight) {
    /**
     * The private constructor limits the bridge to these two weights. workshopText reads weight
     * from them.
     */
    companion object {
        @JvmField val Bold = FontWeightBridge(FontWeight.Bold)
        @JvmField val ExtraBold = FontWeightBridge(FontWeight.ExtraBold)
    }
}
