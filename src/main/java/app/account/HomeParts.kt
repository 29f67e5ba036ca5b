package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garlerix.acc.data.InspoItem
import O.runIn

/* The home screen's chip and quote bodies, its inspiration row and its prompt forwarder under app.account. */

/** Kind 1: a quick-prompt chip's text; kind 2: the daily quote card. */
class ChipTextContent(val text: String, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runIn {
        // Any kind other than 1 draws the quote card.
        if (kind == 1) {
            Text(text, Modifier.padding(horizontal = 14.dp, vertical = 8.dp), fontSize = 13.sp)
        } else {
            Column(Modifier.padding(14.dp)) {
                Text("💬 每日一句", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(text, Modifier.padding(top = 6.dp), fontSize = 14.sp)
            }
        }
    }
}

/** Hands a picked text on to [target]. */
class PromptForwarder(val kind: Int, val target: Function1<Any?, *>) : (Any?) -> Unit {
    /**
     * The value is passed on unchanged, and kind does not alter it.
     */
    override fun invoke(text: Any?) {
        target(text)
    }
}

/**
 * Kind 4: the home's inspiration row (UiActionHandler's last variant with InspoItemCard): one gradient card per item of
 * [items]; a tap hands the item's text to [onPick].
 */
class InspirationRowContent(val items: MutableState<*>, val kind: Int, val onPick: Function1<Any?, *>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The state must hold a List of InspoItem. Any other element fails its cast when that card
        // composes.
        val list = items.value as List<*>
        scope.items(list.size) { index ->
            val item = list[index] as InspoItem
            // Gradients cycle by index: item 4 reuses the first pair and item 5 the second. Each
            // card is a fixed 150 by 72 dp.
            Box(Modifier.size(150.dp, 72.dp).background(Brush.linearGradient(GRADIENTS[index % GRADIENTS.size]), RoundedCornerShape(14.dp))
                .clickable { onPick(item.zh) }.padding(12.dp)) {
                // Long texts are cut to two lines with an ellipsis so they stay within the fixed
                // card.
                Text(item.zh, fontSize = 12.sp, fontWeight = FontWeight.Medium, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
    }

    private companion object {
        /**
         * Each pair holds the ARGB start and end colours of a diagonal gradient, running from
         * top-left to bottom-right.
         */
        val GRADIENTS = listOf(0xFF8EC5FC to 0xFFE0C3FC, 0xFFFFB3C7 to 0xFFFFD9A0, 0xFF9B7BF5 to 0xFFC9A9FF, 0xFF84FAB0 to 0xFF8FD3F4)
            .map { (from, to) -> listOf(Color(from), Color(to)) }
    }
}
