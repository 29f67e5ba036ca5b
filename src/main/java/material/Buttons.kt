/*
 * Two composable wrappers that pass every argument through unchanged and in the same order: button
 * goes to app.text.button and textButton goes to L.button. The file's JVM name makes both
 * top-level functions static methods of a class named Buttons, which is the form Buttons.button
 * and Buttons.textButton take for callers. Omitted style arguments reach the target as null, and
 * an omitted modifier reaches it as Modifier.
 */
@file:JvmName("Buttons")

package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/*
 * material3 Button and TextButton under the names the profile lambdas call (Buttons.button /
 * textButton), with their JVM shape: the same bridges as app.text.button and L.button.
 */
@Composable
fun button(
    onClick: Function0<*>, modifier: Modifier? = Modifier, enabled: Boolean = true, shape: Shape? = null,
    colors: ButtonColors? = null, elevation: ButtonElevation? = null, border: BorderStroke? = null,
    contentPadding: PaddingValues? = null, interactionSource: MutableInteractionSource? = null,
    content: Function3<*, *, *, *>,
) = app.text.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
    interactionSource, content)

/**
 * Differs from button only in the target it forwards to, so a change to the parameter list has to
 * be made in both.
 */
@Composable
fun textButton(
    onClick: Function0<*>, modifier: Modifier? = Modifier, enabled: Boolean = true, shape: Shape? = null,
    colors: ButtonColors? = null, elevation: ButtonElevation? = null, border: BorderStroke? = null,
    contentPadding: PaddingValues? = null, interactionSource: MutableInteractionSource? = null,
    content: Function3<*, *, *, *>,
) = L.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
    interactionSource, content)
