/*
 * Exposes Compose's underline text decoration as a plain JVM static field.
 */
package app.style

import androidx.compose.ui.text.style.TextDecoration

object Decoration {
    @JvmField val UNDERLINE: TextDecoration = TextDecoration.Underline
}
