package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import O.runIn

/* The home screen's chip and quote bodies and its prompt forwarder under app.account. */

/** Kind 1: a quick-prompt chip's text; kind 2: the daily quote card. */
class ChipTextContent(val text: String, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runIn {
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
    override fun invoke(text: Any?) {
        target(text)
    }
}
