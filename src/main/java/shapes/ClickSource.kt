package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** The pill shape of the workshop's recharge button under shapes.ClickSource.shape() = CircleShape. */
object ClickSource {
    @JvmStatic fun shape(): Shape = CircleShape
}
