/*
 * Exposes material3 Text, TextButton-style buttons, TextField and their defaults to Java callers.
 * Nullable arguments are swapped for the material3 defaults, and colours arrive as packed longs
 * turned into Color. Methods that take a composer run their body through composer.call. Text.text
 * and TextKtBridge.b both forward everything to TextLabel.show. TextKtBridge.Text hands its packed
 * arguments and defaults mask to workshopText in Workshop.kt, which decodes them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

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

/*
 * material3 under the L.* names of the start dialogs, each with the real composable's JVM
 * shape: Text.text / TextKtBridge.b = Text; ButtonKt.button = TextButton, filledButton = Button,
 * outlinedButton = OutlinedButton (R8 specialised: always enabled, the disagree label as content),
 * iconButton = IconButton; ButtonDefaults; TextFieldKt.textField = TextField; TextFieldDefaults.colors.
 */
object Text {
    /**
     * Forwards every argument, nulls included, to TextLabel.show in the same order.
     */
    @JvmStatic @JvmName("text") @Composable
    fun text(
        text: String, modifier: Modifier? = Modifier, color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: androidx.compose.ui.text.TextStyle? = LocalTextStyle.current,
    ) = TextLabel.show(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)
}

/**
 * Gives the same Text two JVM entry points: the mask-driven Text and the plain-argument b.
 */
object TextKtBridge {
    /** Text as the workshop calls it, with its defaults mask (see workshopText). */
    @JvmStatic @JvmName("Text") fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: M0.FontWeightBridge?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: androidx.compose.ui.text.TextStyle?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = workshopText(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, style, composer, defaults)

    /**
     * Has the same body as Text.text, so both JVM names give the same output.
     */
    @JvmStatic @JvmName("b") @Composable
    fun b(
        text: String, modifier: Modifier? = Modifier, color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: androidx.compose.ui.text.TextStyle? = LocalTextStyle.current,
    ) = TextLabel.show(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)
}

/**
 * Holds a padding field and a colours builder that reads its own defaults mask.
 */
object ButtonDefaults {
    /**
     * Equals material3's ContentPadding; ButtonDefaultsBridge in Workshop.kt holds the same value.
     */
    @JvmField val contentPadding: PaddingValues = androidx.compose.material3.ButtonDefaults.ContentPadding

    /** buttonColors(container, content) with the defaults mask: bit 1 leaves the content colour the theme's. */
    @JvmStatic
    fun buttonColors(container: Long, content: Long, composer: Composer, mask: Int): ButtonColors = composer.call {
        // Bit 1 stands for content, the parameter at index 1. For example, mask 2 passes only the
        // container colour and mask 0 passes both colours. Each long is Color's packed value.
        if (mask and 2 != 0) androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = Color(container.toULong()))
        else androidx.compose.material3.ButtonDefaults.buttonColors(Color(container.toULong()), Color(content.toULong()))
    }
}

/**
 * Mirrors the material3 colours() call but takes its colours as packed longs.
 */
object TextFieldDefaults {
    /** The R8-specialised colors(): containers and indicators as given, the rest the theme's. */
    @JvmStatic
    fun colors(
        focusedText: Long, unfocusedText: Long, focusedContainer: Long, unfocusedContainer: Long, cursor: Long,
        focusedIndicator: Long, unfocusedIndicator: Long, composer: Composer, mask: Int,
    ): TextFieldColors = composer.call {
        // The text and cursor colours and the mask are accepted but not read, so those colours
        // always come from the theme.
        androidx.compose.material3.TextFieldDefaults.colors(
            focusedContainerColor = Color(focusedContainer.toULong()), unfocusedContainerColor = Color(unfocusedContainer.toULong()),
            focusedIndicatorColor = Color(focusedIndicator.toULong()), unfocusedIndicatorColor = Color(unfocusedIndicator.toULong()),
        )
    }
}

/**
 * Adapts material3 TextField so nullable arguments and untyped lambdas can be passed.
 */
object TextFieldKt {
    /**
     * Each null slot lambda is passed to content(), each null default object is replaced, and
     * onValueChange is wrapped so its untyped Function1 fits (String) -> Unit. With singleLine
     * true, maxLines is always sent as 1; for example, maxLines 5 becomes 1.
     */
    @JvmStatic @Composable
    fun textField(
        value: String, onValueChange: Function1<Any?, *>, modifier: Modifier? = Modifier, enabled: Boolean = true,
        readOnly: Boolean = false, textStyle: androidx.compose.ui.text.TextStyle? = null,
        label: Function2<*, *, *>? = null, placeholder: Function2<*, *, *>? = null,
        leadingIcon: Function2<*, *, *>? = null, trailingIcon: Function2<*, *, *>? = null,
        prefix: Function2<*, *, *>? = null, suffix: Function2<*, *, *>? = null,
        supportingText: Function2<*, *, *>? = null, isError: Boolean = false,
        visualTransformation: VisualTransformation? = null, keyboardOptions: KeyboardOptions? = null,
        keyboardActions: KeyboardActions? = null, singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1, interactionSource: MutableInteractionSource? = null, shape: Shape? = null,
        colors: TextFieldColors? = null,
    ) = TextField(value, { onValueChange(it) }, modifier ?: Modifier, enabled, readOnly,
        textStyle ?: LocalTextStyle.current, content(label), content(placeholder), content(leadingIcon),
        content(trailingIcon), content(prefix), content(suffix), content(supportingText), isError, visualTransformation ?: VisualTransformation.None,
        keyboardOptions ?: KeyboardOptions.Default, keyboardActions ?: KeyboardActions.Default, singleLine,
        if (singleLine) 1 else maxLines, minLines, interactionSource,
        shape ?: androidx.compose.material3.TextFieldDefaults.shape,
        colors ?: androidx.compose.material3.TextFieldDefaults.colors())
}
