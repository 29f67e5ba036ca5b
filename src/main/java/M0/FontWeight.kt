package M0

/** FontWeight constants under M0.FontWeight. */
object FontWeight {
    @JvmField val bold: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Bold
}
