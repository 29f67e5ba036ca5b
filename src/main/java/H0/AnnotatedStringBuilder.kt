/*
 * Puts the H0 builder and style names onto the app.config builder and style types. The builder's
 * methods must follow push, pop, then build order: pushUrl returns an index that pop later takes
 * back.
 */
package H0

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.config.AnnotatedBuilder
import app.config.SpanFormat
import app.config.TextStyleSpec

/*
 * The annotated-string pieces under the H0 names the privacy dialog uses (see app.config):
 * pushUrl = a "URL" annotation, pop(i) = pop to i, toAnnotatedString = build.
 */
class AnnotatedStringBuilder : AnnotatedBuilder() {
    /**
     * The Int that pushTag returns is the handle the caller later passes to pop.
     */
    fun pushUrl(url: String): Int = pushTag(url)

    /**
     * Pops back to the level that the matching pushUrl returned.
     */
    fun pop(index: Int) = popTo(index)

    /**
     * Call this once every pushed tag has been popped.
     */
    fun toAnnotatedString() = build()
}

/**
 * Hands all fifteen span properties to SpanFormat unchanged and in the same order, with colour,
 * size, spacing and background as packed longs.
 */
class SpanStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: TextDecoration?, shadow: Any?, mask: Int,
) : SpanFormat(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
    baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, mask)

/**
 * Passes the seven text-style values through to TextStyleSpec unchanged.
 */
class TextStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textAlign: Int,
    lineHeight: Long, mask: Int) : TextStyleSpec(color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, mask)
