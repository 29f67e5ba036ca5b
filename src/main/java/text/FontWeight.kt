/*
 * Exposes material3 Text under two method names and five FontWeight constants under
 * text.FontWeight. render calls text, which forwards all seventeen arguments to TextLabel.show in
 * order. The object FontWeight declared here shadows Compose's FontWeight inside this file, so
 * parameter types spell out androidx.compose.ui.text.font.FontWeight in full. A bare FontWeight in
 * this file means the local object.
 */
package text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.text.TextLabel

/** material3 Text under text.Text.text (the order list's calls) and render (the settings panel's). */
object Text {
    /**
     * Defaults are evaluated here, with style reading LocalTextStyle.current in the caller's
     * composition. render's defaults match these, so a call through render gives the same result
     * as a call through text.
     */
    @JvmStatic @JvmName("text") @Composable
    fun text(
        text: String, modifier: Modifier? = Modifier, color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null,
        fontWeight: androidx.compose.ui.text.font.FontWeight? = null,
        fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle? = LocalTextStyle.current,
    ) = TextLabel.show(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)

    /** The same Text under render (the settings panel's calls). */
    @JvmStatic @JvmName("render") @Composable
    fun render(
        text: String, modifier: Modifier? = Modifier, color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null,
        fontWeight: androidx.compose.ui.text.font.FontWeight? = null,
        fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle? = LocalTextStyle.current,
    ) = text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)
}

/** FontWeight's companion values under text.FontWeight: strong = SemiBold, emphasis = Medium. */
object FontWeight {
    /**
     * strong and emphasis are aliases: strong is SemiBold, weight 600.
     */
    @JvmField val strong = androidx.compose.ui.text.font.FontWeight.SemiBold
    @JvmField val emphasis = androidx.compose.ui.text.font.FontWeight.Medium
    @JvmField val Bold = androidx.compose.ui.text.font.FontWeight.Bold
    /**
     * Medium holds the same value as emphasis, so either name gives weight 500.
     */
    @JvmField val Medium = androidx.compose.ui.text.font.FontWeight.Medium
    /**
     * Normal is weight 400.
     */
    @JvmField val Normal = androidx.compose.ui.text.font.FontWeight.Normal
}
