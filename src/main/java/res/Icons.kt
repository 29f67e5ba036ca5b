package res

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** The workshop's icons under res.Icons: stop() = a filled square, the material "stop" glyph. */
object Icons {
    /**
     * Built on first use and then shared, which works because ImageVector is immutable.
     */
    private val stop: ImageVector by lazy {
        ImageVector.Builder("Stop", 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
            // On the 24-unit viewport the square spans 6 to 18 on both axes, leaving 6 units of
            // margin on each side.
            moveTo(6f, 6f); horizontalLineTo(18f); verticalLineTo(18f); horizontalLineTo(6f); close()
        }.build()
    }

    @JvmStatic fun stop(): ImageVector = stop
}
