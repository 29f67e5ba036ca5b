package B

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/* The workshop's shapes: e_2.a = CircleShape, e_2.b(r) = RoundedCornerShape(r.dp), as the shape type d_2 it declares. */
interface d_2 : Shape

object e_2 {
    @JvmStatic fun a(): d_2 = object : d_2, Shape by CircleShape {}

    @JvmStatic fun b(radius: Float): d_2 = object : d_2, Shape by RoundedCornerShape(radius.dp) {}
}
