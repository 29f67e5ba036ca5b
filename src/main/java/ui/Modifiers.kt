/*
 * Re-exports Compose Alignment values under two ui.* objects, for callers that read them as static
 * fields.
 */
package ui

/* ui.* names: Alignments.centerVertically and the other Alignment companion values. */
object Alignments {
    /**
     * The two objects overlap: centerVertically here is the same value as
     * Alignment.CenterVertically below.
     */
    @JvmField val centerVertically: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
    @JvmField val top: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val centerHorizontally: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
}

/* The profile lambdas' ui.Alignment companion values. */
object Alignment {
    /**
     * start and Start hold the same value, so callers using either spelling get Alignment.Start.
     */
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val Start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val CenterHorizontally: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
    @JvmField val CenterVertically: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
}
