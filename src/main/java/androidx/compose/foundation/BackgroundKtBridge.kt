@file:JvmName("BackgroundKtBridge")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/*
 * background, clickable and border for the Java screens, colours as longs:
 *   background(m, color, shape); clickable(m, enabled, label, onClick, mask) (mask bit 0:
 *   enabled defaults to true); border(m, width, color, shape) = border with a solid colour.
 */
@JvmName("background") fun backgroundOf(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

/**
 * Mask bit 0 forces enabled to true whatever is passed. For example, mask 1 with enabled false
 * still gives a clickable element.
 */
@JvmName("clickable") fun clickableOf(modifier: Modifier, enabled: Boolean, label: String?, onClick: Function0<*>, mask: Int): Modifier =
    modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = label) { onClick() }

/**
 * width is in dp, so 1.5f gives a 1.5.dp stroke. The colour long is a packed Color value,
 * reinterpreted as unsigned before it is wrapped.
 */
@JvmName("border") fun borderOf(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
    modifier.border(width.dp, Color(color.toULong()), shape)

/** background(m, brush, shape, mask) = background(brush, shape) (mask bit 1: the shape is RectangleShape). */
@JvmName("background") fun backgroundOf(modifier: Modifier, brush: h0.LinearGradient, shape: Shape?, mask: Int): Modifier =
    modifier.background(brush.brush, if (mask and 2 != 0 || shape == null) androidx.compose.ui.graphics.RectangleShape else shape)

/** The recharge card's gradient: background(m, brush, shape, mask) with its GradientBrush. */
@JvmName("background") fun backgroundOf(modifier: Modifier, brush: app.graphics.GradientBrush, shape: Shape, mask: Int): Modifier =
    modifier.background(brush.brush, shape)
