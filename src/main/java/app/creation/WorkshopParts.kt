@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.creation

import O.runIn
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.main.AccountViewModel
import com.garlerix.acc.data.InspoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The workshop's click actions and restart blocks that WorkshopComposablesKt builds under these
 * names, written from its calls: each action is a () -> Any?; each restart block
 * composes its function again, with the runtime's composer, as the recomposition asks.
 */

/** The saved initial values: kind 0 the selected tab (image), otherwise the empty prompt. */
class ClickActionFactory(private val kind: Int) : () -> Any? {
    /**
     * Makes a new state object on every call, so each slot that saves it gets its own; kind 0
     * gives the tab index, any other kind the prompt text.
     */
    override fun invoke(): Any? = if (kind == 0) mutableIntStateOf(0) else mutableStateOf("")
}

/** Selects the image (0) or video (1) tab. */
class ModeSwitchAction(private val tab: Int, private val selected: MutableIntState, private val kind: Int) : () -> Any? {
    /**
     * Returns Unit to fit the () -> Any? shape; kind is not read.
     */
    override fun invoke(): Any? {
        selected.intValue = tab
        return Unit
    }
}

/** Steps the daily quote to the next one. */
class NextQuoteAction(private val offset: MutableIntState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Grows by one per click with no upper bound here.
        offset.intValue += 1
        return Unit
    }
}

/** Hands a picked inspiration's prompt to the prompt field. */
class InspirationItemClick(private val onPick: Function1<Any?, Any?>, private val item: InspoItem, private val kind: Int) : () -> Any? {
    /**
     * Only the item's zh text is passed on; onPick's result is returned as is.
     */
    override fun invoke(): Any? = onPick(item.zh)
}

/** Loads a new batch of inspirations for the mode. */
class RefreshAction(
    private val loading: MutableState<Boolean>, private val scope: CoroutineScope, private val video: Boolean,
    private val items: MutableState<List<InspoItem>>,
) : () -> Any? {
    override fun invoke(): Any? {
        // Returns before the load ends; repeated clicks each launch their own load in scope.
        scope.launch { InspoLoader(loading, video, items).load() }
        return Unit
    }
}

/** The result card's save (kind 0: into the gallery) and share (kind 1: the system chooser). */
class ShareAction(private val scope: CoroutineScope, private val context: Context, private val result: CompletedState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind other than 0 goes to the system share.
        scope.launch { if (kind == 0) ShareToAppTask(context, result).share() else ShareToSystemTask(context, result).share() }
        return Unit
    }
}

/**
 * Restart block: changed or 1 sets the force bit so GenerationPanel runs again instead of
 * skipping; the runtime's flags argument is not read.
 */
class GenerationPanelUpdate(
    private val video: Boolean, private val account: AccountViewModel, private val generation: GenerationViewModel,
    private val onRecharge: functions.ClickAction, private val changed: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The runtime passes a Composer here; any other value fails the cast.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? =
        WorkshopComposablesKt.GenerationPanel(video, account, generation, onRecharge, composer as Composer, updateChangedFlags(changed or 1))
}

/**
 * Same force-bit rule as GenerationPanelUpdate; kind is not read.
 */
class InspirationSectionUpdate(
    private val video: Boolean, private val onPick: Function1<*, *>, private val changed: Int, private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? =
        WorkshopComposablesKt.InspirationSection(video, onPick, composer as Composer, updateChangedFlags(changed or 1))
}

/**
 * Arguments are captured in a different order than DailyQuote takes them; only onUse is passed.
 */
class DailyQuoteUpdate(private val changed: Int, private val kind: Int, private val onUse: Function1<*, *>) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? =
        WorkshopComposablesKt.DailyQuote(onUse, composer as Composer, updateChangedFlags(changed or 1))
}

/**
 * elapsed is passed through unchanged on each re-run.
 */
class StatusMessageUpdate(private val title: String, private val subtitle: String, private val elapsed: Int, private val changed: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? =
        WorkshopComposablesKt.StatusMessage(title, subtitle, elapsed, composer as Composer, updateChangedFlags(changed or 1))
}

/**
 * kind is not read; ResultCard gets the captured result, mode and dismiss action.
 */
class ResultCardUpdate(
    private val result: CompletedState, private val video: Boolean, private val onDismiss: Function0<*>, private val changed: Int, private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? =
        WorkshopComposablesKt.ResultCard(result, video, onDismiss, composer as Composer, updateChangedFlags(changed or 1))
}

/** The restart block of VideoPlayer (kind 0) and VideoPreview (kind 1) for [url]. */
class ChatSession(private val url: String, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Any kind other than 0 composes VideoPreview.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? {
        val runtimeComposer = composer as Composer
        return if (kind == 0) WorkshopComposablesKt.VideoPlayer(url, runtimeComposer, updateChangedFlags(changed or 1))
        else WorkshopComposablesKt.VideoPreview(url, runtimeComposer, updateChangedFlags(changed or 1))
    }
}

/**
 * The status card's content (StatusMessage): a spinner beside the title, an indeterminate bar and
 * the subtitle. It stands for PreviewContentLambda's kind 0, whose other kinds (the error row, the
 * bottom bar, the asset preview, the switch) are not built.
 */
class StatusCardContent(private val subtitle: String, private val title: String) : (Any?, Any?) -> Any? {
    /**
     * changed is not read; the card is laid out from the two captured strings only.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).runIn {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // An 18.dp spinner with a 2.dp stroke, sized to sit beside the 14.sp title.
                CircularProgressIndicator(Modifier.size(18.dp), MaterialTheme.colorScheme.primary, 2.dp)
                Spacer(Modifier.size(10.dp))
                Text(title, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(10.dp))
            // Track is onSurfaceVariant at 25% alpha, so the primary bar stands out against it.
            LinearProgressIndicator(Modifier.fillMaxWidth(), MaterialTheme.colorScheme.primary,
                MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.25f))
            Spacer(Modifier.height(8.dp))
            Text(subtitle, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurface)
        }
    }
}
