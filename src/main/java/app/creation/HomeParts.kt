/*
 * Holds home-screen composable bodies as plain (composer, changed) objects, and restart blocks
 * that call HomeScreenKt's composables again. The bodies draw inside composer.runIn. Each restart
 * block casts the composer to ComposerImpl and passes its captured changed flags, with bit 0 set,
 * through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.creation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.BentoItem
import app.home.HomeScreenKt
import app.home.OpsItem
import app.main.AccountViewModel
import O.runIn

/* The home screen's small composable bodies and restart blocks under app.creation. */

/** A category tab's label: bold and light on the filled active tab. */
class ChipLabelContent(val isActive: Boolean, val label: String, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runIn {
        // The active tab's text takes the surface colour to stand out on the filled tab. Inactive
        // tabs use onSurface at the default weight.
        Text(label, Modifier.padding(horizontal = 14.dp, vertical = 8.dp), fontSize = 13.sp,
            color = if (isActive) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.onSurface,
            fontWeight = if (isActive) FontWeight.Bold else null)
    }
}

/** The ops banner's content (kind 2): icon and one line of text; a feature card's (kind 1): icon, title and subtitle. */
class IndexedItemContent(val kind: Int, val item: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runIn {
        // Any kind other than 1 is treated as an ops item, so an item of the other type fails at
        // its cast.
        if (kind == 1) {
            val bento = item as BentoItem
            Column(Modifier.padding(horizontal = 14.dp, vertical = 16.dp)) {
                Text(bento.icon, fontSize = 22.sp)
                Spacer(Modifier.height(8.dp))
                // fg and subColor are packed colour longs, read as ULong into Color.
                Text(bento.title, color = Color(bento.fg.toULong()), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                Text(bento.sub, color = Color(bento.subColor.toULong()), fontSize = 10.5.sp)
            }
        } else {
            val ops = item as OpsItem
            // Centring vertically keeps the small icon level with the single text line.
            Row(Modifier.padding(horizontal = 14.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(ops.icon, fontSize = 14.sp)
                Spacer(Modifier.width(8.dp))
                // One line with an ellipsis keeps the banner's height fixed for long texts.
                Text(ops.text, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/** A click that does nothing (taps on a sheet stay on it). */
class ListItemAction(val kind: Int) : () -> Unit {
    override fun invoke() {}
}

/**
 * Restart block of AgentGrid: composes it again with the captured view model and callbacks.
 */
class AgentGridBlock(
    val viewModel: AccountViewModel, val onOpen: Function2<*, *, *>, val onClick: Function0<*>, val onNavigate: Function1<*, *>, val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The restart is forced through bit 0 of the stored flags. updateChangedFlags then adjusts
     * those flags for the repeated call.
     */
    override fun invoke(composer: Composer, force: Int) =
        HomeScreenKt.AgentGrid(viewModel, onOpen, onClick, onNavigate, composer as ComposerImpl, updateChangedFlags(changed or 1))
}

/** Restart block of InspirationSection (kind 1 when it returned before its row, 2 after). */
class IndexedCallbackBlock(val changed: Int, val kind: Int, val onPick: Function1<*, *>) : (Composer, Int) -> Unit {
    /**
     * Both restart points, kind 1 and kind 2, make the same call. Only onPick is passed on.
     */
    override fun invoke(composer: Composer, force: Int) =
        HomeScreenKt.InspirationSection(onPick, composer as ComposerImpl, updateChangedFlags(changed or 1))
}

/** Restart block of DailyQuoteCard. */
class CallbackBlock(val changed: Int, val kind: Int, val onOpen: Function2<*, *, *>) : (Composer, Int) -> Unit {
    /**
     * As with the other restart blocks, the saved flags with bit 0 set force DailyQuoteCard to
     * compose again.
     */
    override fun invoke(composer: Composer, force: Int) =
        HomeScreenKt.DailyQuoteCard(onOpen, composer as ComposerImpl, updateChangedFlags(changed or 1))
}
