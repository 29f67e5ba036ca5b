@file:JvmName("a_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * The obfuscated PaddingKt the decompiled screens call (a_2), Dp as float; j and k carry the
 * defaults mask of padding(horizontal, vertical) and padding(start, top, end, bottom).
 */
@JvmName("h") fun a2PaddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

@JvmName("i") fun a2PaddingHv(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

@JvmName("j") fun a2PaddingHvMask(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
    modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

@JvmName("k") fun a2PaddingMask(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    modifier.padding(
        if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp,
    )

/* The workshop's a(h, v, mask) = PaddingValues(horizontal, vertical) (mask bit 0: horizontal 0), d = aspectRatio. */
@JvmName("a") fun a2PaddingValues(horizontal: Float, vertical: Float, mask: Int): v.K_2 =
    PaddingValues(if (mask and 1 != 0) 0.dp else horizontal.dp, vertical.dp).let { object : v.K_2, PaddingValues by it {} }

@JvmName("d") fun a2AspectRatio(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
