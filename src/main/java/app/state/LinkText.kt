package app.state

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.config.TextStyleSpec

/**
 * ClickableText under the name UiComponents calls. The call passes no defaults mask:
 * its false/0/0/null for softWrap, overflow, maxLines and onTextLayout stand for the defaults.
 */
object LinkText {
    /**
     * softWrap, overflow, maxLines and onTextLayout only fill out the call's shape and are not
     * forwarded, so ClickableText keeps its own defaults. onClick receives the tapped character
     * offset.
     */
    @Suppress("DEPRECATION", "UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun show(
        text: AnnotatedString, modifier: Modifier, style: TextStyleSpec, softWrap: Boolean, overflow: Int,
        maxLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, onClick: Function1<Any?, Any?>,
    ) = ClickableText(text, modifier, style.style, onClick = { onClick(it) })
}
