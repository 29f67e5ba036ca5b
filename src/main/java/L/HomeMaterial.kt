/*
 * Adapts material3 Text and Surface to the JVM call shapes the home screen uses. Text swaps nulls
 * for defaults. Surface gets colours as packed longs, elevations as raw floats and a defaults
 * bitmask, and runs the real composable inside the composer it is given through runIn.
 */
package L

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import O.runIn

/*
 * material3 under the L.* names of the home screen: TextKt.Text = Text (colours and sizes packed in
 * longs), SurfaceKt.Surface = Surface with its defaults mask (bit 3 content colour, 4 tonal
 * elevation, 5 shadow elevation, 6 border).
 */
object TextKt {
    /**
     * A null modifier becomes Modifier, a null onTextLayout becomes an empty lambda and a null
     * style becomes LocalTextStyle.current. Every other argument is passed through unchanged.
     */
    @JvmStatic @JvmName("Text") @Composable
    fun Text(
        text: String, modifier: Modifier? = Modifier, color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle? = LocalTextStyle.current,
    ) = androidx.compose.material3.Text(text, modifier ?: Modifier, color, fontSize, fontStyle, fontWeight, fontFamily,
        letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout ?: {},
        style ?: LocalTextStyle.current)
}

/**
 * Takes composer, changed and defaults explicitly, in the same way the compiled form of a
 * composable does.
 */
object SurfaceKt {
    /**
     * The content lambda arrives untyped and is cast to the composer-and-changed form so it can be
     * invoked.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun Surface(
        modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.runIn {
        // The long is read as Color's packed 64-bit value, not as an ARGB int.
        val bg = Color(color.toULong())
        // Bit i of defaults stands for the i-th parameter, counting from 0 at modifier, and a set
        // bit means that parameter takes its default. For example, defaults = 72 (bits 3 and 6)
        // gives contentColorFor(bg) and no border, while both elevations stay as given. The
        // changed argument is not used, and content is called with changed 0.
        androidx.compose.material3.Surface(
            modifier, shape, bg,
            if (defaults and 8 != 0) contentColorFor(bg) else Color(contentColor.toULong()),
            if (defaults and 16 != 0) 0.dp else tonalElevation.dp,
            if (defaults and 32 != 0) 0.dp else shadowElevation.dp,
            if (defaults and 64 != 0) null else border,
        ) { (content as (Composer, Int) -> Any?)(currentComposer, 0) }
    }
}
