@file:JvmMultifileClass
@file:JvmName("ProfileScreenKt")

package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/* The card helpers the home screen calls in app.ui.ProfileScreenKt. */

/** A [width] dp outline in the packed colour [color]. */
fun borderStroke(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

/** A card that runs [onClick] when tapped. */
fun clickableCard(modifier: Modifier, onClick: Function0<*>): Modifier = modifier.clickable { onClick() }

