package a0

/*
 * a0.* names of the start dialogs and the home screen: Alignment constants (the home screen's typed
 * as AlignmentHorizontal / AlignmentVertical, the real ones by delegation).
 */
object Alignment {
    /**
     * center, centerHorizontally and centerVertically are the androidx objects themselves.
     */
    @JvmField val center: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
    @JvmField val centerHorizontally: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
    @JvmField val centerVertically: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
    /**
     * A new object that delegates to Alignment.Start. Delegation does not carry equals, so it is
     * not equal to androidx's Start.
     */
    @JvmField val Start: AlignmentHorizontal =
        object : AlignmentHorizontal, androidx.compose.ui.Alignment.Horizontal by androidx.compose.ui.Alignment.Start {}
    @JvmField val Top: AlignmentVertical =
        object : AlignmentVertical, androidx.compose.ui.Alignment.Vertical by androidx.compose.ui.Alignment.Top {}
    /**
     * Unlike centerVertically, this is a wrapper typed as AlignmentVertical, not the androidx
     * object.
     */
    @JvmField val CenterVertically: AlignmentVertical =
        object : AlignmentVertical, androidx.compose.ui.Alignment.Vertical by androidx.compose.ui.Alignment.CenterVertically {}
}

