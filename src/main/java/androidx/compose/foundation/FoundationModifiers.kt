package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * The gradient background and clickable under the name the home screen calls: the gradient as
 * h0.LinearGradient, clickable with its defaults mask (bit 0 enabled, 1 label).
 */
object FoundationModifiers {
    @JvmStatic fun backgroundBrush(modifier: Modifier, brush: h0.LinearGradient, shape: Shape?, defaults: Int): Modifier =
        modifier.background(brush.brush, if (defaults and 2 != 0 || shape == null) RectangleShape else shape)

    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClickLabel = if (defaults and 2 != 0) null else label) { onClick() }
}
