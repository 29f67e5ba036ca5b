package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.call

/**
 * aiBadge(m, text, true), which UiComponents calls, is the AI-content label over a generated image:
 * white text on a dark translucent pill.
 */
object UiWidgets {
    /**
     * The dark flag does not change the look: the pill is always black at 55% alpha, with white
     * 10sp text.
     */
    @JvmStatic fun aiBadge(modifier: Modifier, text: String, dark: Boolean, composer: Composer, changed: Int, defaults: Int) = composer.call {
        // Padding comes after the background, so the 6dp by 2dp inset sits inside the rounded
        // pill.
        Text(text, modifier.background(Color.Black.copy(alpha = 0.55f), RoundedCornerShape(6.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
            color = Color.White, fontSize = 10.sp)
    }
}
