package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call

/** Scroll helpers UiComponents calls: verticalScroll(state) and rememberScrollState(). */
object UiWidgets {
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic fun rememberScroll(composer: Composer): ScrollState = composer.call { rememberScrollState() }
}
