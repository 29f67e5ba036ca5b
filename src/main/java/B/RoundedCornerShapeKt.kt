package B

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(dp) and CircleShape under the obfuscated B.RoundedCornerShapeKt. */
object RoundedCornerShapeKt {
    @JvmField val circleShape: Shape = CircleShape

    @JvmStatic fun roundedCornerShape(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
