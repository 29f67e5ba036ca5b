@file:JvmName("c_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * The obfuscated SizeKt the decompiled screens call (c_2) with Dp as float:
 *   b = fillMaxSize(), b(m, f) = fillMaxWidth(f), d(m, h) = height, h(m, s) = size, k(m, w) = width
 */
@JvmField val b: Modifier = Modifier.fillMaxSize()

@JvmName("b") fun c2FillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

@JvmName("d") fun c2Height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

@JvmName("h") fun c2Size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

@JvmName("k") fun c2Width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/** i(m, w, h) = size(width, height) of the workshop's inspiration cards. */
@JvmName("i") fun c2SizeWh(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
