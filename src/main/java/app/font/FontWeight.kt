package app.font

/** FontWeight constants under app.font.FontWeight. */
object FontWeight {
    @JvmField val normal: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Normal
}
