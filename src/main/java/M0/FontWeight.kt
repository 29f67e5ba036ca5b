/*
 * Exposes Compose font-weight constants as static fields that Java can read.
 */
package M0

/** FontWeight constants under M0.FontWeight. */
object FontWeight {
    /**
     * Holds the same value as Bold, so both spellings give FontWeight.Bold.
     */
    @JvmField val bold: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Bold
    @JvmField val Bold: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Bold
    @JvmField val ExtraBold: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.ExtraBold
    @JvmField val SemiBold: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
}
