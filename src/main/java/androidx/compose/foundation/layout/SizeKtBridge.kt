@file:JvmName("SizeKtBridge")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * SizeKt for the Java screens, Dp as float: FillWholeMaxSize = fillMaxSize(), fillMaxWidth(m, f),
 * height(m, h), size(m, s), width(m, w), size(m, w, h).
 */
@JvmField val FillWholeMaxSize: Modifier = Modifier.fillMaxSize()

/**
 * fraction is of the incoming max width, from 0f to 1f. For example, 0.5f takes half of it.
 */
@JvmName("fillMaxWidth") fun fillMaxWidthOf(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

@JvmName("height") fun heightOf(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/**
 * One value serves both sides, so size(m, 48f) gives a 48.dp square.
 */
@JvmName("size") fun sizeOf(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

@JvmName("width") fun widthOf(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/** size(m, w, h) = size(width, height) of the workshop's inspiration cards. */
@JvmName("size") fun sizeOf(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
