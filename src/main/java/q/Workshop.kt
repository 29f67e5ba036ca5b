/*
 * Forwards foundation's BorderStroke and clickable under the workshop's names.
 */
package q

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/* foundation under the workshop's q.* names: ClickableKt = BorderStroke(width, colour)
 * and clickable(onClick). */
object ClickableKt {
    /**
     * width is read as dp; color is a packed Color value whose bits toULong keeps.
     */
    @JvmStatic @JvmName("BorderStroke") fun borderStrokeOf(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

    /**
     * The click lambda's result is dropped.
     */
    @JvmStatic @JvmName("clickable") fun clickableOf(modifier: Modifier, onClick: Function0<*>): Modifier = modifier.clickable { onClick() }
}
