package app.measure

import androidx.compose.ui.layout.ContentScale

/** ContentScale.Crop / Fit under the names ImagePanel and ResultDialog read. */
object ScaleModes {
    /**
     * Crop fills the bounds and cuts off the overflow; Fit shows the whole image and may leave
     * gaps.
     */
    @JvmField val CROP: ContentScale = ContentScale.Crop
    @JvmField val FIT: ContentScale = ContentScale.Fit
}
