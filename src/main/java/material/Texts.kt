/*
 * Bridges for the account and profile lambdas. ProgressIndicators.circular draws material3's
 * CircularProgressIndicator, Text exposes one label under three JVM names, and IconView.show draws
 * material3 Icon. Text.text forwards to render, and render and show each forward to TextLabel.show
 * with the same seventeen arguments in the same order. The three therefore behave alike, and any
 * change to the parameter list has to be repeated in each. Defaults, including
 * LocalTextStyle.current and LocalContentColor.current, are read in the caller's composition.
 */
package material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.text.TextLabel

/* material3 Text and CircularProgressIndicator under the name the account lambdas call (ProgressIndicators.circular). */
object ProgressIndicators {
    /**
     * Color.Unspecified is swapped for ProgressIndicatorDefaults.circularColor, so leaving out the
     * colour gives the theme's indicator colour, while any other colour is used as passed.
     * strokeWidth is a plain float read as dp, so 4 gives 4.dp. This overload takes no progress
     * value, so the indicator spins indeterminately.
     */
    @JvmStatic @JvmName("circular") @Composable
    fun circular(
        modifier: Modifier? = Modifier, color: Color = Color.Unspecified, strokeWidth: Float = 4f,
        trackColor: Color = Color.Transparent, strokeCap: StrokeCap = StrokeCap.Square,
    ) = CircularProgressIndicator(modifier ?: Modifier,
        if (color == Color.Unspecified) ProgressIndicatorDefaults.circularColor else color, strokeWidth.dp,
        trackColor, strokeCap)
}

/* material3 Text and Icon under material.Text.show (render, as the profile lambdas call it) / material.IconView.show. */
object Text {
    /** The workshop's button and card labels call it text. */
    @JvmStatic @JvmName("text") @Composable
    fun text(
        text: String, modifier: Modifier? = Modifier, color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle? = LocalTextStyle.current,
    ) = render(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)

    /**
     * Also the target of text, so a call through text hands over identical values twice before
     * TextLabel.show receives them.
     */
    @JvmStatic @JvmName("render") @Composable
    fun render(
        text: String, modifier: Modifier? = Modifier, color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle? = LocalTextStyle.current,
    ) = TextLabel.show(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)

    /**
     * Same body as render, published under the JVM name show, so callers that resolve either name
     * find a static method with this signature.
     */
    @JvmStatic @JvmName("show") @Composable
    fun show(
        text: String, modifier: Modifier? = Modifier, color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle? = LocalTextStyle.current,
    ) = TextLabel.show(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)
}

/**
 * Repeats IconKt.icon for callers that reach the icon as IconView.show.
 */
object IconView {
    /**
     * A null modifier becomes Modifier, and tint defaults to LocalContentColor, read at the call.
     */
    @JvmStatic @JvmName("show") @Composable
    fun show(
        icon: androidx.compose.ui.graphics.vector.ImageVector, description: String?, modifier: Modifier? = Modifier,
        tint: Color = androidx.compose.material3.LocalContentColor.current,
    ) = androidx.compose.material3.Icon(icon, description, modifier ?: Modifier, tint)
}
