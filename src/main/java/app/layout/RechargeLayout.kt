@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.layout

import androidx.compose.ui.Modifier

/* The recharge card's app.layout names: Arrangement's start and top, LayoutModifiers.defaultModifier() =
 * weight(1f) in its Row. */
object Arrangement {
    @JvmField val HorizontalStart: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start
    @JvmField val VerticalTop: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
}

object LayoutModifiers {
    @JvmStatic fun defaultModifier(): Modifier = layout.RowContentScope.weighted()
}
