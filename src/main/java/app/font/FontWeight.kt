/*
 * Exposes Compose's Medium, Bold and Normal font weights as static Java fields under
 * app.font.FontWeight.
 */
package app.font

/** FontWeight constants under app.font.FontWeight. */
object FontWeight {
    @JvmField val Medium: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Medium
    @JvmField val Bold: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Bold
    /**
     * Lower-case, unlike the other two fields; callers read it as normal.
     */
    @JvmField val normal: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Normal
}
