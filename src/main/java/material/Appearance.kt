package material

import O.runIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The voice button's look (idle or recording, theme.ThemeStyles), drawn by AppearanceKt.render as a round badge of its colour. */
class Appearance(@JvmField val color: Long)

object AppearanceKt {
    /**
     * A null modifier falls back to a bare Modifier. content and changed are not read, so the
     * badge never draws children.
     */
    @JvmStatic fun render(appearance: Appearance, modifier: Modifier?, content: Any?, composer: Composer, changed: Int) = composer.runIn {
        // The Long holds Color's packed bits, as ThemeStyles stores them, so toULong gives back
        // exactly the same colour.
        Box((modifier ?: Modifier).size(40.dp).background(Color(appearance.color.toULong()), CircleShape))
    }
}
