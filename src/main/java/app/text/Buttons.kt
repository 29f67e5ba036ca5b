@file:JvmName("Buttons")

package app.text

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import app.compose.content
import app.compose.rowContent
import app.state.InputOptions
import app.transform.InputTransform

/** material3 Button under the name UiComponents calls (Buttons.button), with Button's JVM shape. */
@Composable
fun button(
    onClick: Function0<*>, modifier: Modifier? = Modifier, enabled: Boolean = true, shape: Shape? = null,
    colors: ButtonColors? = null, elevation: ButtonElevation? = null, border: BorderStroke? = null,
    contentPadding: PaddingValues? = null, interactionSource: MutableInteractionSource? = null,
    content: Function3<*, *, *, *>,
) = Button({ onClick() }, modifier ?: Modifier, enabled, shape ?: ButtonDefaults.shape,
    colors ?: ButtonDefaults.buttonColors(), elevation ?: ButtonDefaults.buttonElevation(), border,
    contentPadding ?: ButtonDefaults.ContentPadding, interactionSource, rowContent(content))
