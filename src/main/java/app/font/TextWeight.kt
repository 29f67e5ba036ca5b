package app.font

import androidx.compose.ui.text.font.FontWeight

/** FontWeight constants under the names the login screen and its buttons read (button labels semi-bold, hints medium). */
object TextWeight {
    @JvmField val NORMAL: FontWeight = FontWeight.Normal
    @JvmField val BOLD: FontWeight = FontWeight.Bold
    /**
     * ExtraBold (800), one step above BOLD (700).
     */
    @JvmField val HEAVY: FontWeight = FontWeight.ExtraBold
    /**
     * SemiBold (600) sits between hint's Medium (500) and BOLD.
     */
    @JvmField val button: FontWeight = FontWeight.SemiBold
    @JvmField val hint: FontWeight = FontWeight.Medium
}
