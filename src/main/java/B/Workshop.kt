/*
 * Gives two Kotlin functions the JVM method names getCircleShape and RoundedCornerShape, so Java
 * code calls those names while Kotlin uses other ones.
 */
package B

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/* The workshop's shapes: getCircleShape() = CircleShape, RoundedCornerShape(r) = RoundedCornerShape(r.dp). */

object RoundedCornerShapeKtBridge {
    /**
     * Returns CircleShape, which is a 50% RoundedCornerShape.
     */
    @JvmStatic @JvmName("getCircleShape") fun circleShape(): RoundedCornerShape = CircleShape

    /**
     * Treats the radius as dp and applies it to all four corners.
     */
    @JvmStatic @JvmName("RoundedCornerShape") fun roundedCornerShapeOf(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
