/*
 * Draws the home screen's card bodies as composable lambdas that run inside the composer they are
 * given. An agent card shows the icon above the name. Kind 0 uses roomier padding and larger text
 * than the share sheet's kind 1. A recent chat row lays out rank, icon, title and chevron. A
 * single shared lambda draws the sheet's close icon. ShareTargetBlock restarts the share target
 * picker.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.main.AccountViewModel
import app.main.ChatConversation
import com.garlerix.acc.data.AgentConfig
import O.runIn

/* The home screen's card bodies: an agent card (kind 0 in the grid, 1 in the share sheet), a recent chat row, the sheet's close icon. */

class AgentCardContent(val agent: AgentConfig, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * runIn runs the block in the given composer; the changed flags are not used.
     */
    override fun invoke(composer: Composer, changed: Int) = composer.runIn {
        // Kind 0 (the grid) gets 14 dp of vertical padding; any other kind gets 12 dp.
        Column(Modifier.fillMaxWidth().padding(vertical = if (kind == 0) 14.dp else 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The icon is drawn as text, so its size is a font size: 24 sp for kind 0, 22 sp
            // otherwise.
            Text(agent.icon, fontSize = if (kind == 0) 24.sp else 22.sp)
            // Long names stay on one line and end in an ellipsis. Kind 0 uses 12 sp and any other
            // kind 11 sp.
            Text(agent.name, Modifier.padding(top = 6.dp), fontSize = if (kind == 0) 12.sp else 11.sp, maxLines = 1,
                overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center)
        }
    }
}

/** A recent conversation: its rank, the agent's icon, its title (or the agent's name) and a chevron. */
class RecentChatRow(val index: Int, val agent: AgentConfig, val conversation: ChatConversation) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runIn {
        Row(Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // index is zero-based, so the first conversation shows rank 1.
            Text("${index + 1}", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(Modifier.width(10.dp))
            Text(agent.icon, fontSize = 18.sp)
            Spacer(Modifier.width(10.dp))
            // An empty title falls back to the agent's name. weight(1f) gives the title all the
            // width left over, so the chevron stays at the row's end and long titles are cut with
            // an ellipsis.
            Text(conversation.title.ifEmpty { agent.name }, Modifier.weight(1f), fontSize = 14.sp, fontWeight = FontWeight.Medium,
                maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text("›", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

@Suppress("UNCHECKED_CAST")
object HomeScreenSingletons {
    /**
     * Built once with a fixed key and stored in a static field, so every close button reuses this
     * same lambda instance. The cast is unchecked.
     */
    @JvmField val closeIcon: (Composer, Int) -> Unit = composableLambdaInstance(-1382522087, false,
        object : (Composer, Int) -> Unit {
            // The close glyph is plain 18 sp text.
            override fun invoke(composer: Composer, changed: Int) = composer.runIn { Text("✕", fontSize = 18.sp) }
        }) as (Composer, Int) -> Unit
}

class ShareTargetBlock(
    val query: String, val viewModel: AccountViewModel, val onNavigate: Function1<*, *>, val onDismiss: Function0<*>, val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * ShareTargetPicker takes the flags first, then the callbacks, then the composer, and last the
     * query and view model; this order must match that function.
     */
    override fun invoke(composer: Composer, force: Int) = HomeScreenKt.ShareTargetPicker(updateChangedFlags(changed or 1), onDismiss,
        onNavigate, composer as ComposerImpl, query, viewModel)
}
