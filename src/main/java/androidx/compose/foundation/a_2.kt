@file:JvmName("a_2")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/*
 * The obfuscated foundation modifiers the decompiled screens call (a_2), colours as longs:
 *   b(m, color, shape) = background; e(m, enabled, label, onClick, mask) = clickable (mask bit 0:
 *   enabled defaults to true); border(m, width, color, shape) = border with a solid colour.
 */
@JvmName("b") fun a2Background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

@JvmName("e") fun a2Clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: Function0<*>, mask: Int): Modifier =
    modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = label) { onClick() }

@JvmName("border") fun a2Border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
    modifier.border(width.dp, Color(color.toULong()), shape)

/** a(m, brush, shape, mask) = background(brush, shape) (mask bit 1: the shape is RectangleShape). */
@JvmName("a") fun a2BackgroundBrush(modifier: Modifier, brush: h0.E_2, shape: Shape?, mask: Int): Modifier =
    modifier.background(brush.brush, if (mask and 2 != 0 || shape == null) androidx.compose.ui.graphics.RectangleShape else shape)

/** The recharge card's gradient: a(m, brush, shape, mask) with its GradientBrush. */
@JvmName("a") fun a2BackgroundGradient(modifier: Modifier, brush: app.graphics.GradientBrush, shape: Shape, mask: Int): Modifier =
    modifier.background(brush.brush, shape)
