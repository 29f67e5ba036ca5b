package font

/** FontWeight's companion values under font.FontWeight. */
object FontWeight {
    /**
     * These are Compose's own values, so they compare equal to them.
     */
    @JvmField val Normal = androidx.compose.ui.text.font.FontWeight.Normal
    @JvmField val Medium = androidx.compose.ui.text.font.FontWeight.Medium
    @JvmField val Bold = androidx.compose.ui.text.font.FontWeight.Bold
}

/** The poster buttons' weight under FontWeights.action = SemiBold (no top-level package may be called fonts). */
object FontWeights {
    /**
     * action and semiBold are the same weight, SemiBold (600).
     */
    @JvmField val action = androidx.compose.ui.text.font.FontWeight.SemiBold
    @JvmField val bold = androidx.compose.ui.text.font.FontWeight.Bold
    @JvmField val semiBold = androidx.compose.ui.text.font.FontWeight.SemiBold
}
