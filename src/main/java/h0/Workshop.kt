/*
 * Holds Compose's RectangleShape in a @JvmField, so it is read as a plain static field.
 */
package h0

import androidx.compose.ui.graphics.Shape

/* The workshop's RectangleShapeKt.RectangleShape. */
object RectangleShapeKt {
    @JvmField val RectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape
}
