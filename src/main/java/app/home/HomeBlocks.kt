/*
 * Connects the host's Home tab to HomeScreenKt's composables. HomeTab calls HomeScreen with the
 * current composer and zero changed flags. Each Block class re-runs one of those composables with
 * the arguments it captured when the runtime restarts its scope. Two suspend effects run beside
 * them: one steps an index round the ops items, the other fills an empty inspiration list once.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.dp
import app.creation.InspoLoader
import app.main.AccountViewModel
import com.garlerix.acc.data.Api
import com.garlerix.acc.data.InspoItem
import com.garlerix.acc.data.runApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** The host's Home tab: HomeScreenKt.HomeScreen in the composer it is called in. */
@Composable
fun HomeTab(app: AccountViewModel, onOpenWork: () -> Unit) = HomeScreenKt.HomeScreen(app, onOpenWork, currentComposer as ComposerImpl, 0)

/*
 * The restart blocks of the home composables: each re-runs its composable with the captured
 * arguments when only its scope is invalidated.
 */
class HomeScreenBlock(val app: AccountViewModel, val onOpenWork: Function0<*>, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    // The runtime's Composer is cast to ComposerImpl, the type HomeScreenKt's functions take.
    // Or-ing 1 into changed sets the lowest flag bit, which Compose reads as a forced restart,
    // before updateChangedFlags adjusts the flags for the new call.
    override fun invoke(composer: Composer, force: Int) =
        HomeScreenKt.HomeScreen(app, onOpenWork, composer as ComposerImpl, updateChangedFlags(changed or 1))
}

class HomeContentBlock(
    val viewModel: AccountViewModel, val inputText: String, val onInputChange: Function1<*, *>, val onShare: Function0<*>,
    val onOpen: Function2<*, *, *>, val onOpenWork: Function0<*>, val onNavigate: Function1<*, *>, val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The arguments pass through in HomeContent's own order, so a change to that signature must be
     * made here too.
     */
    override fun invoke(composer: Composer, force: Int) = HomeScreenKt.HomeContent(viewModel, inputText, onInputChange, onShare,
        onOpen, onOpenWork, onNavigate, composer as ComposerImpl, updateChangedFlags(changed or 1))
}

class FeatureCardsBlock(
    val viewModel: AccountViewModel, val onOpen: Function2<*, *, *>, val onClick: Function0<*>, val changed: Int, val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Restarts FeatureCards with the same forced-flag handling as HomeScreenBlock.
     */
    override fun invoke(composer: Composer, force: Int) =
        HomeScreenKt.FeatureCards(viewModel, onOpen, onClick, composer as ComposerImpl, updateChangedFlags(changed or 1))
}

class RecentChatsBlock(val viewModel: AccountViewModel, val onOpen: Function2<*, *, *>, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Recent chats restart through HomeScreenKt.ChatRoot, whatever the class name suggests.
     */
    override fun invoke(composer: Composer, force: Int) =
        HomeScreenKt.ChatRoot(viewModel, onOpen, composer as ComposerImpl, updateChangedFlags(changed or 1))
}

/** Shows the next ops item every four seconds, round the list. */
class OpsRotationEffect(val items: List<*>, val index: MutableIntState, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With zero or one item the loop never runs and the effect returns at once. The size is
        // checked again before every step.
        while (items.size > 1) {
            // Suspends for four seconds; cancelling the effect's coroutine ends the loop at this
            // point.
            delay(4_000)
            // Wraps back to the first item: with three items, index 2 becomes (2 + 1) % 3 = 0.
            index.intValue = (index.intValue + 1) % items.size
        }
    }
}

/** Loads the home's inspirations (image prompts, GET api/inspo through InspoLoader) into [items] while it is empty. */
class InspirationLoadEffect(val items: MutableState<List<InspoItem>>, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Skips the request when items already holds entries. The loading flag is a fresh state
        // not shared with any UI, and false asks InspoLoader for image prompts rather than video
        // ones.
        if (items.value.isEmpty()) InspoLoader(mutableStateOf(false), false, items).load()
    }
}
