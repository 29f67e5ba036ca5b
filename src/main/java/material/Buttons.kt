@file:JvmName("Buttons")

package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.compose.rowContent

/* material3 Button and TextButton under the names the profile lambdas call (Buttons.button / textButton), with their JVM shape. */
@Composable
fun button(
    onClick: Function0<*>, modifier: Modifier? = Modifier, enabled: Boolean = true, shape: Shape? = null,
    colors: ButtonColors? = null, elevation: ButtonElevation? = null, border: BorderStroke? = null,
    contentPadding: PaddingValues? = null, interactionSource: MutableInteractionSource? = null,
    content: Function3<*, *, *, *>,
) = Button({ onClick() }, modifier ?: Modifier, enabled, shape ?: ButtonDefaults.shape,
    colors ?: ButtonDefaults.buttonColors(), elevation ?: ButtonDefaults.buttonElevation(), border,
    contentPadding ?: ButtonDefaults.ContentPadding, interactionSource, rowContent(content))

@Composable
fun textButton(
    onClick: Function0<*>, modifier: Modifier? = Modifier, enabled: Boolean = true, shape: Shape? = null,
    colors: ButtonColors? = null, elevation: ButtonElevation? = null, border: BorderStroke? = null,
    contentPadding: PaddingValues? = null, interactionSource: MutableInteractionSource? = null,
    content: Function3<*, *, *, *>,
) = TextButton({ onClick() }, modifier ?: Modifier, enabled, shape ?: ButtonDefaults.textShape,
    colors ?: ButtonDefaults.textButtonColors(), elevation, border,
    contentPadding ?: ButtonDefaults.TextButtonContentPadding, interactionSource, rowContent(content))
