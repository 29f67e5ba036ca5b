/*
 * Forwards a clickable annotated-text call from Java to LinkText.show without changing any
 * argument.
 */
package C

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.config.TextStyleSpec
import app.state.LinkText

/** foundation ClickableText under C.ClickableText.clickableText (as app.state.LinkText.show). */
object ClickableText {
    /**
     * Each argument, including the nullable onTextLayout and the untyped onClick, passes straight
     * through to LinkText.show in the same order.
     */
    @JvmStatic
    @Composable
    fun clickableText(
        text: AnnotatedString, modifier: Modifier, style: TextStyleSpec, softWrap: Boolean, overflow: Int,
        maxLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, onClick: Function1<Any?, Any?>,
    ) = LinkText.show(text, modifier, style, softWrap, overflow, maxLines, onTextLayout, onClick)
}
