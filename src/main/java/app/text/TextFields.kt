/*
 * Adapts material3 button and outlined-text-field calls to fixed entry points that the callers
 * reach by name. ButtonStyles and TextDefaults pass a few chosen colours to the library's colour
 * builders and leave every other colour at its default. InputField.draw replaces each null
 * argument with the value OutlinedTextField would use by default, so a caller can pass null
 * instead of building defaults itself. Slot lambdas pass through app.compose.content, and the
 * numbered InputOptions become KeyboardOptions.
 */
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

/*
 * material3 calls under the names UiComponents uses, each with the real composable's JVM shape:
 *   Buttons.button -> Button; ButtonStyles.colors(container, disabledContainer) -> ButtonDefaults.buttonColors;
 *   ButtonStyles.contentPadding -> ButtonDefaults.ContentPadding;
 *   InputField.draw -> OutlinedTextField; TextDefaults.colors -> OutlinedTextFieldDefaults.colors
 */
object ButtonStyles {
    /**
     * Read once when the object is initialised; it is the padding Button itself uses when no
     * padding is passed.
     */
    @JvmField val contentPadding: PaddingValues = ButtonDefaults.ContentPadding

    @JvmStatic @JvmName("colors") @Composable
    fun colors(container: Color, disabledContainer: Color): ButtonColors =
        ButtonDefaults.buttonColors(containerColor = container, disabledContainerColor = disabledContainer)
}

/**
 * Holds the single outlined-field entry point, so callers never build OutlinedTextField's long
 * argument list themselves.
 */
object InputField {
    /**
     * A null modifier becomes Modifier, a null textStyle becomes LocalTextStyle.current read at
     * this call, a null transform means no transformation, and null options mean
     * KeyboardOptions.Default. When singleLine is true, maxLines is forced to 1: singleLine=true
     * with maxLines=5 passes 1. onValueChange is wrapped so that an untyped Function1 receives the
     * new String.
     */
    @JvmStatic
    @Composable
    fun draw(
        value: String, onValueChange: Function1<Any?, *>, modifier: Modifier? = Modifier, enabled: Boolean = true,
        readOnly: Boolean = false, textStyle: TextStyle? = null, label: Function2<*, *, *>? = null,
        placeholder: Function2<*, *, *>? = null, leadingIcon: Function2<*, *, *>? = null,
        trailingIcon: Function2<*, *, *>? = null, prefix: Function2<*, *, *>? = null,
        suffix: Function2<*, *, *>? = null, supportingText: Function2<*, *, *>? = null,
        isError: Boolean = false, transform: InputTransform? = null, options: InputOptions? = null,
        keyboardActions: KeyboardActions? = null, singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1, interactionSource: MutableInteractionSource? = null, shape: Shape? = null,
        colors: TextFieldColors? = null,
    ) = OutlinedTextField(value, { onValueChange(it) }, modifier ?: Modifier, enabled, readOnly,
        textStyle ?: androidx.compose.material3.LocalTextStyle.current, content(label), content(placeholder),
        content(leadingIcon), content(trailingIcon), content(prefix), content(suffix), content(supportingText), isError,
        transform ?: androidx.compose.ui.text.input.VisualTransformation.None,
        options?.options ?: androidx.compose.foundation.text.KeyboardOptions.Default,
        keyboardActions ?: KeyboardActions.Default, singleLine,
        if (singleLine) 1 else maxLines, minLines, interactionSource, shape ?: OutlinedTextFieldDefaults.shape,
        colors ?: OutlinedTextFieldDefaults.colors())
}

/**
 * Groups the outlined-field colour builder under one object that callers reach through its Default
 * field.
 */
object TextDefaults {
    /**
     * Default is the object itself, so a call made through TextDefaults.Default reaches the same
     * colors method.
     */
    @JvmField val Default: TextDefaults = this

    /**
     * Sets seven colours (text, container and border, each focused and unfocused, plus the
     * cursor). Every other field colour, including error and disabled colours, keeps the
     * OutlinedTextFieldDefaults value.
     */
    @JvmStatic @JvmName("colors") @Composable
    fun colors(
        focusedText: Color, unfocusedText: Color, focusedContainer: Color, unfocusedContainer: Color,
        cursor: Color, focusedBorder: Color, unfocusedBorder: Color,
    ): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = focusedText, unfocusedTextColor = unfocusedText, focusedContainerColor = focusedContainer,
        unfocusedContainerColor = unfocusedContainer, cursorColor = cursor, focusedBorderColor = focusedBorder,
        unfocusedBorderColor = unfocusedBorder,
    )
}
