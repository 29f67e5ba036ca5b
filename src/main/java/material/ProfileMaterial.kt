/*
 * Maps material3 Text, Icon, HorizontalDivider and button colours onto the object and method names
 * the profile lambdas call. Text goes through TextLabel.show, and both icon names reach material3
 * Icon. The divider and the colours are built inside composer.call, for a caller that holds only a
 * Composer.
 */
package material

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.compose.call
import app.text.TextLabel

/*
 * material3 names of the profile lambdas: TextKt.text = Text, IconKt.icon = Icon,
 * ButtonDefaults.colors(container, content, mask) = buttonColors (mask bit 1: the theme's content
 * colour); ButtonDefaults.border is the ButtonDefaults object the code loads and does not read.
 */
object TextKt {
    /**
     * JvmName pins the JVM method to text. All seventeen parameters go to TextLabel.show in order,
     * and defaults such as style = LocalTextStyle.current are read at this call, in the caller's
     * composition.
     */
    @JvmStatic @JvmName("text") @Composable
    fun text(
        text: String, modifier: Modifier? = Modifier, color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle? = LocalTextStyle.current,
    ) = TextLabel.show(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)
}

/**
 * Two entry points draw one icon: Icon forwards to icon, so either JVM name draws the same thing.
 */
object IconKt {
    /** Icon as the workshop's labels call it. */
    @JvmStatic @JvmName("Icon") @Composable
    fun Icon(icon: ImageVector, description: String?, modifier: Modifier? = Modifier, tint: Color = LocalContentColor.current) =
        icon(icon, description, modifier, tint)

    /**
     * A null modifier becomes the empty Modifier before material3 Icon sees it, and an omitted
     * tint is the current LocalContentColor.
     */
    @JvmStatic @JvmName("icon") @Composable
    fun icon(icon: ImageVector, description: String?, modifier: Modifier? = Modifier, tint: Color = LocalContentColor.current) =
        androidx.compose.material3.Icon(icon, description, modifier ?: Modifier, tint)
}

/** HorizontalDivider under Dividers.draw(changed, composer). */
object Dividers {
    /**
     * Draws the divider with every HorizontalDivider default for thickness and colour.
     */
    @JvmStatic fun draw(changed: Int, composer: Composer) = composer.call { androidx.compose.material3.HorizontalDivider() }
}

object ButtonDefaults {
    @JvmField val border: layout.ButtonBorder = layout.ButtonBorder

    /**
     * container and content are packed Color values held as Long; toULong keeps their bits, so
     * Color(x.toULong()) restores the colour they were made from.
     */
    @JvmStatic
    fun colors(container: Long, content: Long, composer: Composer, mask: Int): androidx.compose.material3.ButtonColors = composer.call {
        // Example: a mask of 2 or 3 passes only containerColor and leaves the content colour to
        // buttonColors' default, while a mask of 0 or 1 passes both colours, with content second.
        if (mask and 2 != 0) androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = Color(container.toULong()))
        else androidx.compose.material3.ButtonDefaults.buttonColors(Color(container.toULong()), Color(content.toULong()))
    }
}
