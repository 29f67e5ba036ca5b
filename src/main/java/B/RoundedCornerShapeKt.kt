/*
 * Exposes the Compose rounded-corner and circle shapes as static members that Java callers can
 * reach, turning plain Float radii into dp. CircleShape is itself a RoundedCornerShape (50%
 * corners), so it can be returned under that type.
 */
package B

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(dp) and CircleShape under B.RoundedCornerShapeKt. */
object RoundedCornerShapeKt {
    /**
     * Holds the same CircleShape instance that getCircleShape returns, typed as the general Shape.
     */
    @JvmField val circleShape: Shape = CircleShape

    /**
     * The radius is read as dp, not pixels or percent, and the same radius is used for all four
     * corners; for example, 8f gives 8.dp corners.
     */
    @JvmStatic fun roundedCornerShape(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /**
     * Lets Java code that expects a RoundedCornerShape receive the circle.
     */
    @JvmStatic fun getCircleShape(): RoundedCornerShape = CircleShape

    /**
     * Builds exactly the same shape as roundedCornerShape under a second name.
     */
    @JvmStatic fun roundedCorner(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /**
     * Corners are given clockwise from top start, and each Float becomes dp, so the order of the
     * arguments matters.
     */
    @JvmStatic fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
}
