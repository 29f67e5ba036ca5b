/*
 * Builds a 24dp vector icon lazily on first access and reuses that instance; IconSet.generateIcon
 * returns it.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** The workshop's generate icon (a four-pointed sparkle). */
object WorkshopIcons {
    val generate: ImageVector by lazy {
        ImageVector.Builder("Generate", 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
            // The points alternate between tips at the edges, such as (12,2) and (22,12), and
            // inner corners 2.5 units off the centre, such as (14.5,9.5).
            moveTo(12f, 2f); lineTo(14.5f, 9.5f); lineTo(22f, 12f); lineTo(14.5f, 14.5f)
            lineTo(12f, 22f); lineTo(9.5f, 14.5f); lineTo(2f, 12f); lineTo(9.5f, 9.5f); close()
        }.build()
    }
}
