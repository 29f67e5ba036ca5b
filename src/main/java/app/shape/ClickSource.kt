/*
 * Builds the recharge card's rounded-corner Shape from an integer radius measured in dp.
 */
package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The recharge card's shape: roundedShape(r) = RoundedCornerShape(r.dp). */
object ClickSource {
    @JvmStatic fun roundedShape(radius: Int): Shape = RoundedCornerShape(radius.dp)
}
