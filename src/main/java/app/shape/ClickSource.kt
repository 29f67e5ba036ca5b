package app.shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The recharge card's shapes: roundedShape(r) = RoundedCornerShape(r.dp), defaultShape() = the pill (CircleShape). */
object ClickSource {
    @JvmStatic fun roundedShape(radius: Int): Shape = RoundedCornerShape(radius.dp)

    @JvmStatic fun defaultShape(): Shape = CircleShape
}
