package com.garlerix.acc

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.creation.DispatchAction
import app.creation.GenerationViewModel
import app.creation.WorkshopComposablesKt
import app.home.HomeTab
import app.main.AccountViewModel
import app.main.ButtonComposables
import app.main.HomeActions
import app.main.PrivacyDialogLambda
import app.main.StartupPrefsBlock
import app.main.UiActions
import app.main.UpdateInfoLambda
import app.ui.MainScreenUtils
import app.ui.ProfilePages
import app.ui.UiComponents
import com.garlerix.acc.data.AppLatestCfg
import kotlinx.coroutines.launch

/**
 * The app's single host: one AccountViewModel, and the image and video GenerationViewModels made by
 * a factory that hands them that view model as their repo.
 */
@Composable
fun GarleRixHost() {
    val account: AccountViewModel = viewModel(factory = viewModelFactory { initializer { AccountViewModel() } })
    // One factory serves both keys. Each key gets its own GenerationViewModel, and both share this
    // same account.
    val generation = viewModelFactory { initializer { GenerationViewModel(account) } }
    // The workshop tab looks these up by the same keys without a factory, so it relies on them
    // being created here first.
    val imageViewModel: GenerationViewModel = viewModel(key = "image", factory = generation)
    val videoViewModel: GenerationViewModel = viewModel(key = "video", factory = generation)
    Surface(Modifier.fillMaxSize()) {
        MainScreenUtils.AppContent(account)
    }
}

/**
 * The tabbed screen under the start dialogs: the privacy consent until it is agreed (disagree
 * closes the app), then the update prompt while a newer version is pending.
 */
@Composable
fun AppContent(vm: AccountViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The value is null until the DataStore's first read arrives. Until then only the tabs show,
    // so the consent dialog never appears for users who have already agreed.
    val prefs by GarleRixApp.instance.dataStore.data.collectAsState(initial = null)
    val update by vm.pendingUpdate.collectAsState()
    Box(Modifier.fillMaxSize()) {
        BottomNavScreen(vm)
        val current = prefs ?: return@Box
        // A missing key counts as not agreed, the same as false.
        if (current[vm.privacyStore] != true) {
            // Agreeing is remembered, and only then does the app enable and run its update check.
            val agree = {
                scope.launch {
                    @Suppress("UNCHECKED_CAST")
                    GarleRixApp.instance.dataStore.edit(StartupPrefsBlock(vm, null) as suspend (MutablePreferences) -> Unit)
                }
                HomeActions(vm, 1).invoke()
                Unit
            }
            // The dialog lambda is remembered per vm, so it is built once, and it is then invoked
            // with the current composer.
            remember(vm) { PrivacyDialogLambda(context, agree, UiActions(context, 0)) }.invoke(currentComposer, 0)
        } else {
            // This is reached only after consent, so the privacy dialog and the update prompt
            // never show together.
            update?.let { UpdatePrompt(vm, it) }
        }
    }
}

/** The update prompt: title and notes, "update" opens the download, "skip" clears the pending update. */
@Composable
private fun UpdatePrompt(vm: AccountViewModel, cfg: AppLatestCfg) {
    val context = LocalContext.current
    // Dismissing from outside runs HomeActions code 0, which is a different code from skip's code
    // 2.
    AlertDialog(
        onDismissRequest = { HomeActions(vm, 0).invoke() },
        confirmButton = { PrivacyDialogLambda(vm, context, cfg, 0).invoke(currentComposer, 0) },
        dismissButton = {
            TextButton(onClick = { HomeActions(vm, 2).invoke() }) {
                (ButtonComposables.skipButtonContent as ComposableLambda).invoke(this, currentComposer, 0)
            }
        },
        title = { UpdateInfoLambda(cfg, 0).invoke(currentComposer, 0) },
        text = { UpdateInfoLambda(cfg, 1).invoke(currentComposer, 0) },
    )
}

/** Tab indices: the profile tab is 3, the index DispatchAction's recharge shortcut selects. */
const val HOME_TAB = 0
const val WORKSHOP_TAB = 1
const val PROFILE_TAB = 3

/**
 * The tabs Home, Workshop and Profile, each filled by its screen. Profile and its
 * recharge route need a logged-in user: while there is none the login screen stands there, and it
 * leaves as soon as the session appears.
 */
@Composable
fun BottomNavScreen(vm: AccountViewModel) {
    // The tab survives recreation, but subRoute is a plain remember and resets to null then.
    val tab = rememberSaveable { mutableIntStateOf(HOME_TAB) }
    val subRoute = remember { mutableStateOf<String?>(null) }
    val session by vm.sessionFlow.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f).fillMaxWidth()) {
            // The home tab's callback switches to the workshop.
            if (tab.intValue == HOME_TAB) HomeTab(vm) { tab.intValue = WORKSHOP_TAB }
            if (tab.intValue == WORKSHOP_TAB) {
                // The host's image and video view models; recharge opens the profile's recharge route.
                val imageViewModel: GenerationViewModel = viewModel(key = "image")
                val videoViewModel: GenerationViewModel = viewModel(key = "video")
                // The callback is remembered so WorkshopScreen gets a stable instance.
                // DispatchAction is handed both subRoute and tab to set.
                val onRecharge = remember { object : functions.ClickAction { override fun invoke(): Any = DispatchAction(subRoute, 6, tab).invoke() } }
                WorkshopComposablesKt.WorkshopScreen(vm, imageViewModel, videoViewModel, onRecharge, currentComposer, 0)
            }
            if (tab.intValue == PROFILE_TAB) {
                when {
                    // subRoute is not cleared when the session changes, so after login the profile
                    // shows whatever route it last held.
                    session == null -> UiComponents.LoginScreen(vm, currentComposer, 0)
                    else -> ProfilePages(vm, subRoute)
                }
            }
        }
        NavigationBar(Modifier.navigationBarsPadding()) {
            // Tab indices are 0, 1 and 3, and no tab uses 2. Tapping any tab, even the current
            // one, clears the sub-route.
            listOf(HOME_TAB to "首页", WORKSHOP_TAB to "创作", PROFILE_TAB to "我的").forEach { (index, label) ->
                NavigationBarItem(
                    selected = tab.intValue == index,
                    onClick = { tab.intValue = index; subRoute.value = null },
                    icon = {},
                    label = { Text(label) },
                )
            }
        }
    }
}
