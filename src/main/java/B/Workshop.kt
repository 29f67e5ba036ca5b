package B

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/* The workshop's shapes: e_2.a = CircleShape, e_2.b(r) = RoundedCornerShape(r.dp). */

object e_2 {
    @JvmStatic fun a(): RoundedCornerShape = CircleShape

    @JvmStatic fun b(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
