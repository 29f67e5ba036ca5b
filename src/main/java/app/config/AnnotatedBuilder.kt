/*
 * Builds annotated text for callers that pass colours and sizes as raw longs with default masks.
 * AnnotatedBuilder forwards every call to one AnnotatedString.Builder, and SpanFormat and
 * TextStyleSpec each compute their style once, at construction. A pushed tag or style stays open
 * until popTo or pop closes it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.config

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/*
 * The annotated-string pieces UiComponents builds its agreement line with:
 *   AnnotatedBuilder -> AnnotatedString.Builder (pushTag(url) = a "URL" string annotation,
 *     popTo(i) = pop(i), build() = toAnnotatedString())
 *   SpanFormat(...14 fields, mask) -> SpanStyle; TextStyleSpec(color, size, weight, spacing, align,
 *     lineHeight, mask) -> TextStyle. A set mask bit leaves that field at its default.
 */
open class AnnotatedBuilder {
    private val builder = AnnotatedString.Builder()

    fun append(text: String) = builder.append(text)

    /**
     * The returned index can be passed to popTo. The annotation covers the text appended until it
     * is popped, and LinkClickHandler looks it up under this same tag.
     */
    fun pushTag(url: String): Int = builder.pushStringAnnotation(URL_TAG, url)

    fun pushStyle(style: SpanFormat): Int = builder.pushStyle(style.style)

    /**
     * Closes every style and annotation pushed from this index onward.
     */
    fun popTo(index: Int) = builder.pop(index)

    fun pop() = builder.pop()

    fun build(): AnnotatedString = builder.toAnnotatedString()

    companion object {
        const val URL_TAG = "URL"
    }
}

open class SpanFormat(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: TextDecoration?, shadow: Any?, mask: Int,
) {
    /**
     * Mask bit 0 leaves the colour, and bit 11 the background, at Color.Unspecified. Each colour
     * long is read as Color's packed ULong value, not as ARGB.
     */
    val style = SpanStyle(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontWeight = fontWeight,
        fontFeatureSettings = fontFeatureSettings,
        background = if (mask and (1 shl 11) != 0) Color.Unspecified else Color(background.toULong()),
        textDecoration = textDecoration,
    )
}

open class TextStyleSpec(color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textAlign: Int, lineHeight: Long, mask: Int) {
    /**
     * Bits 0, 1, 15 and 17 unset colour, font size, alignment and line height. Sizes are raw
     * packed TextUnit longs. textAlign is one-based, so 1 picks TextAlign.values()[0].
     */
    val style = TextStyle(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
        fontWeight = fontWeight,
        lineHeight = if (mask and (1 shl 17) != 0) TextUnit.Unspecified else TextUnit(lineHeight),
        textAlign = if (mask and (1 shl 15) != 0) TextAlign.Unspecified else TextAlign.values()[textAlign - 1],
    )
}
