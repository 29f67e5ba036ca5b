@file:JvmName("PaddingKtBridge")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * PaddingKt for the Java screens, Dp as float; padding(m, h, v, mask) and padding(m, s, t, e, b, mask)
 * carry the defaults mask of padding(horizontal, vertical) and padding(start, top, end, bottom)
 * (bit 0 start, 1 top, 2 end, 3 bottom; symmetric: 0 horizontal, 1 vertical).
 */
@JvmName("padding") fun paddingOf(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/**
 * No mask here, so both values are always taken as passed.
 */
@JvmName("padding") fun paddingOf(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

/**
 * A set bit zeroes that side and does not keep the passed value. For example, mask 2 keeps
 * horizontal and gives 0.dp vertical.
 */
@JvmName("padding") fun paddingOf(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
    modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

/**
 * Values 1, 2, 4 and 8 map to start, top, end and bottom. Mask 5 zeroes start and end only.
 */
@JvmName("padding") fun paddingOf(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    modifier.padding(
        if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp,
    )

/* The workshop's PaddingValues(h, v, mask) = PaddingValues(horizontal, vertical) (mask bit 0: horizontal 0). */
@JvmName("PaddingValues") fun paddingValuesOf(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
    PaddingValues(if (mask and 1 != 0) 0.dp else horizontal.dp, vertical.dp)

@JvmName("aspectRatio") fun aspectRatioOf(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
