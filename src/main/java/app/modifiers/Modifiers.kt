package app.modifiers

/* The recharge card's app.modifiers.* names: Alignment constants (CenterVertically typed as the
 * VerticalAlignment it declares, the real one by delegation). */
interface VerticalAlignment : androidx.compose.ui.Alignment.Vertical

object Alignment {
    /**
     * Every call is delegated to Compose's CenterVertically, so it aligns the same way; it is a
     * separate object, so an identity check against the Compose constant fails.
     */
    @JvmField val CenterVertically: VerticalAlignment =
        object : VerticalAlignment, androidx.compose.ui.Alignment.Vertical by androidx.compose.ui.Alignment.CenterVertically {}
    @JvmField val Start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val TopStart: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
}
