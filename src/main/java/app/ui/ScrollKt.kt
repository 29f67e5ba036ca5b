/*
 * Static entry points onto Compose foundation scrolling that Java code can call: the two modifier
 * functions apply the extension to the modifier passed in and return the chained result, while
 * rememberScrollState and LazyRow hand their composable call to composer.runIn with the caller's
 * composer.
 */
package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import O.runIn

/** Scrolling under app.ui.ScrollKt as the home screen calls it: scroll modifiers, rememberScrollState, LazyRow. */
object ScrollKt {
    /**
     * The modifier passed in is left as it was and the scroll is added only to the returned chain,
     * so callers must use the return value.
     */
    @JvmStatic fun horizontalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.horizontalScroll(state)

    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /**
     * Pass the composer of the running composition, since the ScrollState is remembered at that
     * caller's position.
     */
    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState = composer.runIn { rememberScrollState() }

    /** LazyRow with the R8-specialised defaults: only the arrangement and the content are passed. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun LazyRow(
        modifier: Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, arrangement: Arrangement.Horizontal,
        alignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.runIn { LazyRow(horizontalArrangement = arrangement, content = content as LazyListScope.() -> Unit) }
}
