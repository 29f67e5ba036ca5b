/*
 * Unpacks the calls that Java makes with compiled composable shapes, which carry a trailing
 * composer, changed flags and a defaults int, and then runs the material3 or app composable
 * through runIn. In most methods, bit i of defaults stands for the i-th parameter counted from 0,
 * and a set bit replaces the passed value with that parameter's default. The file-level
 * suppression lets packed Long and Int values be rebuilt into TextUnit and TextOverflow in
 * workshopText.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package L

import androidx.compose.runtime.Composer
import O.runIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.compose.content

/*
 * material3 under the workshop's L.* names, each honouring the
 * call's defaults mask: ButtonKtBridge.Button, ButtonDefaultsBridge (ContentPadding,
 * buttonColors(container, disabled container)), OutlinedTextFieldDefaultsBridge.colors = OutlinedTextFieldDefaults
 * .colors(containers, borders), OutlinedTextFieldKt.OutlinedTextField, TextKtBridge.Text (Material.kt) = Text.
 */
private fun Int.bit(i: Int) = this and (1 shl i) != 0

/**
 * Reads the long as Color's packed 64-bit value.
 */
private fun color(value: Long) = Color(value.toULong())

/**
 * Decodes the defaults mask of a Button call.
 */
object ButtonKtBridge {
    // The changed flags are not read, and neither are the elevation and interaction source passed
    // in.
    @JvmStatic fun Button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: Any?, border: BorderStroke?,
        contentPadding: PaddingValues?, interactionSource: Any?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.runIn {
        // Bit 1 means modifier, bit 2 means enabled and bit 7 means content padding, which matches
        // their parameter positions. For example, defaults = 134 (bits 1, 2 and 7) gives a bare
        // Modifier, enabled true and null padding. Elevation and interaction source always go
        // through as null.
        app.text.button(onClick, if (defaults.bit(1)) Modifier else modifier, defaults.bit(2) || enabled, shape, colors, null,
            border, if (defaults.bit(7)) null else contentPadding, null, content)
    }
}

/**
 * Holds the padding and colour defaults the button bridge uses.
 */
object ButtonDefaultsBridge {
    /**
     * Equals material3's ContentPadding.
     */
    @JvmField val ContentPadding: PaddingValues = androidx.compose.material3.ButtonDefaults.ContentPadding

    /**
     * The mask decides whether the disabled container colour is used.
     */
    @JvmStatic fun buttonColors(container: Long, disabledContainer: Long, composer: Composer, defaults: Int): ButtonColors = composer.runIn {
        // With bit 2 set, only the container colour is passed and the disabled container colour
        // stays the theme's. Otherwise both colours are passed; for example, defaults 0 uses
        // disabledContainer.
        if (defaults.bit(2)) androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = color(container))
            else androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = color(container), disabledContainerColor = color(disabledContainer))
    }
}

/**
 * The private constructor means INSTANCE is the only instance; the static colors builder lives on
 * the companion.
 */
class OutlinedTextFieldDefaultsBridge private constructor() {
    /**
     * Keeps INSTANCE and colors on the companion so Java sees them as static members.
     */
    companion object {
        /**
         * Gives Java an instance handle even though colors needs none.
         */
        @JvmField val INSTANCE = OutlinedTextFieldDefaultsBridge()

        /** The R8-specialised colors(): containers and borders as given, the rest the theme's. */
        @JvmStatic fun colors(
            focusedText: Long, unfocusedText: Long, focusedContainer: Long, unfocusedContainer: Long, cursor: Long,
            focusedBorder: Long, unfocusedBorder: Long, composer: Composer, defaults: Int,
        ): TextFieldColors = composer.runIn {
            // The text and cursor colours and the defaults mask are not read, so only the four
            // container and border colours override the theme.
            OutlinedTextFieldDefaults.colors(focusedContainerColor = color(focusedContainer), unfocusedContainerColor = color(unfocusedContainer),
                focusedBorderColor = color(focusedBorder), unfocusedBorderColor = color(unfocusedBorder))
        }
    }
}

/**
 * Unpacks Java calls to OutlinedTextField.
 */
object OutlinedTextFieldKt {
    /**
     * Takes three changed ints that are never read; only the defaults mask changes any argument.
     */
    @JvmStatic @JvmName("OutlinedTextField") fun outlinedTextFieldOf(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle?,
        label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?, leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?,
        prefix: Function2<*, *, *>?, suffix: Function2<*, *, *>?, supportingText: Function2<*, *, *>?, isError: Boolean,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = composer.runIn {
        // Bits match parameter positions. Bit 2 means modifier, 3 enabled (forced true), 4
        // readOnly (forced false), 13 isError (false), 17 singleLine (false), 18 maxLines
        // (Int.MAX_VALUE) and 19 minLines (1). For example, a mask with bits 3 and 17 gives an
        // enabled multi-line field. Null objects become the OutlinedTextFieldDefaults values and
        // interactionSource is always null.
        @Suppress("UNCHECKED_CAST")
        OutlinedTextField(value, onValueChange as (String) -> Unit, if (defaults.bit(2)) Modifier else modifier ?: Modifier,
            defaults.bit(3) || enabled, !defaults.bit(4) && readOnly, textStyle ?: LocalTextStyle.current,
            content(label), content(placeholder), content(leadingIcon), content(trailingIcon), content(prefix), content(suffix),
            content(supportingText), !defaults.bit(13) && isError, visualTransformation ?: VisualTransformation.None,
            keyboardOptions ?: KeyboardOptions.Default, keyboardActions ?: KeyboardActions.Default, !defaults.bit(17) && singleLine,
            if (defaults.bit(18)) Int.MAX_VALUE else maxLines, if (defaults.bit(19)) 1 else minLines, null,
            shape ?: OutlinedTextFieldDefaults.shape, colors ?: OutlinedTextFieldDefaults.colors())
    }
}

/** TextKtBridge.Text for the workshop: Text with its defaults mask (bits 2 colour, 3 size, 7 letter spacing, 10 line height, 11-14, 16 style). */
internal fun workshopText(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: M0.FontWeightBridge?, fontFamily: FontFamily?,
    letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, defaults: Int,
) = composer.runIn {
    // Bits match parameter positions from text at 0. Bits 2, 3, 7 and 10 make colour, size, letter
    // spacing and line height Unspecified. Bit 11 forces Clip, bit 12 forces softWrap true, bits
    // 13 and 14 reset the line limits, and bit 16 uses LocalTextStyle.current. Without those bits,
    // the packed size becomes TextUnit(fontSize) and the overflow becomes TextOverflow(overflow).
    // onTextLayout is always null.
    app.text.TextLabel.show(text, modifier, if (defaults.bit(2)) Color.Unspecified else color(color),
        if (defaults.bit(3)) TextUnit.Unspecified else TextUnit(fontSize), fontStyle, fontWeight?.weight, fontFamily,
        if (defaults.bit(7)) TextUnit.Unspecified else TextUnit(letterSpacing), textDecoration, textAlign,
        if (defaults.bit(10)) TextUnit.Unspecified else TextUnit(lineHeight), if (defaults.bit(11)) TextOverflow.Clip else TextOverflow(overflow),
        defaults.bit(12) || softWrap, if (defaults.bit(13)) Int.MAX_VALUE else maxLines, if (defaults.bit(14)) 1 else minLines, null,
        if (defaults.bit(16)) LocalTextStyle.current else style)
}
