/*
 * Makes the top-level composables static methods of L.ButtonKt, so Java can call the material3
 * buttons. button and iconButton swap each null argument for the matching material3 default:
 * textShape, textButtonColors and TextButtonContentPadding for a TextButton, and iconButtonColors
 * for an IconButton. For example, a null shape becomes ButtonDefaults.textShape. Content lambdas
 * pass through rowContent or content before they reach material3. filledButton hands everything to
 * app.text.button unchanged.
 */
@file:JvmName("ButtonKt")

package L

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.runtime.Composer
import app.account.ConsentComposables
import app.compose.call
import app.compose.content
import app.compose.rowContent
import app.text.TextLabel

/* material3 buttons under L.ButtonKt: button = TextButton, filledButton = Button, outlinedButton = OutlinedButton
 * (R8 specialised: always enabled, the disagree label as content), iconButton = IconButton. */
@Composable
fun button(
    onClick: Function0<*>, modifier: Modifier? = Modifier, enabled: Boolean = true, shape: Shape? = null,
    colors: ButtonColors? = null, elevation: ButtonElevation? = null, border: BorderStroke? = null,
    contentPadding: PaddingValues? = null, interactionSource: MutableInteractionSource? = null,
    content: Function3<*, *, *, *>,
) = TextButton({ onClick() }, modifier ?: Modifier, enabled, shape ?: androidx.compose.material3.ButtonDefaults.textShape,
    colors ?: androidx.compose.material3.ButtonDefaults.textButtonColors(), elevation, border,
    contentPadding ?: androidx.compose.material3.ButtonDefaults.TextButtonContentPadding, interactionSource, rowContent(content))

/**
 * Leaves null arguments as they are and lets app.text.button resolve them.
 */
@Composable
fun filledButton(
    onClick: Function0<*>, modifier: Modifier? = Modifier, enabled: Boolean = true, shape: Shape? = null,
    colors: ButtonColors? = null, elevation: ButtonElevation? = null, border: BorderStroke? = null,
    contentPadding: PaddingValues? = null, interactionSource: MutableInteractionSource? = null,
    content: Function3<*, *, *, *>,
) = app.text.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
    interactionSource, content)

/**
 * Only onClick, modifier and shape reach OutlinedButton. Enabled state, colours, elevation,
 * border, padding and interaction source are accepted but not forwarded. The content is always
 * ConsentComposables.disagreeButtonContent, and a null shape becomes outlinedShape.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun outlinedButton(
    onClick: Function0<*>, modifier: Modifier, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?,
) = OutlinedButton({ onClick() }, modifier, shape = shape ?: androidx.compose.material3.ButtonDefaults.outlinedShape,
    content = rowContent(ConsentComposables.disagreeButtonContent))

/**
 * The content lambda is wrapped by content() and the result is asserted non-null. A null colours
 * argument becomes iconButtonColors() and a null modifier becomes Modifier.
 */
@Composable
fun iconButton(
    onClick: Function0<*>, modifier: Modifier? = Modifier, enabled: Boolean = true,
    colors: IconButtonColors? = null, interactionSource: MutableInteractionSource? = null,
    content: Function2<*, *, *>,
) = IconButton({ onClick() }, modifier ?: Modifier, enabled, colors ?: IconButtonDefaults.iconButtonColors(),
    interactionSource, content(content)!!)
