package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier

/*
 * The workshop's app.ui.D0_2: a(modifier, text, dark) = the AI label over a result (UiWidgets.aiBadge),
 * k / o = horizontalScroll / verticalScroll, m = rememberScrollState (ScrollKt).
 */
object D0_2 {
    @JvmStatic fun a(modifier: Modifier, text: String, dark: Boolean, composer: Composer, changed: Int, mask: Int) =
        UiWidgets.aiBadge(modifier, text, dark, composer, changed, mask)

    @JvmStatic fun k(modifier: Modifier, state: ScrollState): Modifier = ScrollKt.horizontalScroll(modifier, state)

    @JvmStatic fun m(composer: Composer): ScrollState = ScrollKt.rememberScrollState(composer)

    @JvmStatic fun o(modifier: Modifier, state: ScrollState): Modifier = ScrollKt.verticalScroll(modifier, state)
}
