package app.modifier

import androidx.compose.ui.Alignment

/* The alignments UiComponents places its children with, under the names it reads (AlignmentSpec.X = Alignment.X). */
object AlignmentSpec {
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val TOP_END: Alignment = Alignment.TopEnd
    @JvmField val BOTTOM_END: Alignment = Alignment.BottomEnd
    @JvmField val BOTTOM_CENTER: Alignment = Alignment.BottomCenter
    /**
     * START, TOP and CENTER_VERTICALLY work on one axis, for Column and Row children; the five
     * above work on two axes, for Box.
     */
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
}
