@file:JvmName("GraphicsLayerModifierKtBridge")

package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/*
 * GraphicsLayerModifierKt for the Java screens: graphicsLayer(m, scaleX, scaleY, alpha,
 * translationX, translationY, shadowElevation, shape, clip, mask) = graphicsLayer with those
 * values, the mask's bits (from bit 0, one per value) taking the defaults instead.
 */
@JvmName("graphicsLayer") fun graphicsLayerOf(
    modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
    shadowElevation: Float, shape: Shape?, clip: Boolean, mask: Int,
): Modifier = modifier.graphicsLayer(
    scaleX = if (mask and 1 != 0) 1f else scaleX, scaleY = if (mask and 2 != 0) 1f else scaleY,
    alpha = if (mask and 4 != 0) 1f else alpha, translationX = if (mask and 8 != 0) 0f else translationX,
    translationY = if (mask and 16 != 0) 0f else translationY, shadowElevation = if (mask and 32 != 0) 0f else shadowElevation,
    shape = shape ?: RectangleShape, clip = clip,
)
