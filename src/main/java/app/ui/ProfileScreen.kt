@file:JvmMultifileClass
@file:JvmName("ProfileScreenKt")

package app.ui

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.account.StateResetAction
import app.account2.AccountComposables
import app.account2.AccountScreenContent
import app.account2.AccountInfoRow
import app.account2.ActionButtonHost
import app.account2.ButtonLambda
import app.account2.EnabledComposable
import app.account2.FlagComposable
import app.account2.InviteRewardsContent
import app.account2.OrderHistoryContent
import app.account2.PaymentSheetContent
import app.account2.SettingsPanel
import app.compose.call
import app.account.AuthResultHandler
import app.account2.AssetsLoader
import app.account2.ChargeAction
import app.account2.FriendEmailLoader
import app.account2.InviteLoader
import app.account2.NavItemClick
import app.account2.OrdersLoader
import app.account2.PLANS
import app.account2.Plan
import app.account2.StateSetter
import app.chat.CopyOrThemeTask
import app.main.AccountViewModel
import app.main.DeleteAccountCall
import com.garlerix.acc.data.AssetItem
import com.garlerix.acc.data.InviteResponse
import com.garlerix.acc.data.OrderItem
import com.garlerix.acc.data.PaymentManager
import com.garlerix.acc.data.ThemeModeStore
import functions.NavActions
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Uses Toast.LENGTH_SHORT, so the result messages shown through here need to be short enough to
 * read in that time.
 */
fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * After the payment app returns: waits for the server to mark [orderId] paid, ends the loading
 * state, and on payment refreshes the quota and points.
 */
suspend fun checkPaymentResult(vm: AccountViewModel, loading: MutableState<Boolean>, context: Context, orderId: String) {
    // Suspends until PaymentManager gives an answer for this order, so whatever shows [loading]
    // stays busy for the whole wait.
    val paid = PaymentManager.waitPaid(orderId)
    // Cleared before branching, so the loading state ends whether or not the payment is confirmed.
    loading.value = false
    if (paid) {
        // Credits are refreshed only on a confirmed payment. An unconfirmed order leaves the shown
        // quota as it was.
        vm.refreshCredits()
        showToast(context, "充值成功")
    } else {
        // An unconfirmed result is not reported as a failure. The message sends the user to the
        // orders page to check later.
        showToast(context, "暂未确认到账，请稍后在订单中查看")
    }
}

/** Places a (composer, changed) piece in the composition, as its caller would. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun place(piece: Function2<*, *, *>) {
    (piece as (Composer, Int) -> Any?)(currentComposer, 0)
}

/**
 * The profile tab's pages: the profile itself, or the page its menu opened by the route
 * NavItemClick names ("help" has no content in the code and stays on the profile). Each page's
 * content is the AccountComposables wrapper that holds it.
 */
@Composable
fun ProfilePages(vm: AccountViewModel, route: MutableState<String?>) {
    // Writing null returns to the profile, because null falls to the else branch below.
    val back = { route.value = null }
    // Any route not listed here, null and "help" included, shows ProfileScreen. Its callback
    // writes this same state, so the menu and every back button share one route.
    when (route.value) {
        "recharge" -> SubPage("充值", back) { RechargeScreen(vm) }
        "promote" -> SubPage("邀请好友", back) { place(AccountComposables.bannerWrapper) }
        "orders" -> SubPage("我的订单", back) { place(AccountComposables.settingsWrapper) }
        "ledger" -> SubPage("积分明细", back) { place(AccountComposables.settingsWrapperEnabled) }
        "assets" -> SubPage("我的作品", back) { place(AccountComposables.dialogWrapper) }
        "settings" -> SubPage("设置", back) { SettingsMenu(vm) }
        else -> ProfileScreen(vm) { route.value = it }
    }
}

@Composable
private fun SubPage(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Row {
            TextButton(onClick = onBack) { place(AccountComposables.backWrapper); Text("返回") }
            Text(title, Modifier.padding(12.dp), style = MaterialTheme.typography.titleMedium)
        }
        // weight(1f) gives the content the height left under the title row, so it scrolls inside
        // that space and the back row stays on screen.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) { content() }
    }
}

/** The menu of the profile, by NavItemClick's kinds. */
private val PROFILE_MENU = listOf("充值", "邀请好友", "我的订单", "我的作品", "积分明细", "设置")

/** The signed-in user's quota and points (AccountInfoRow), the recharge hint, the menu, and switching account. */
@Composable
fun ProfileScreen(vm: AccountViewModel, onNavigate: (String) -> Unit) {
    val session by vm.sessionFlow.collectAsState()
    val quota by vm.quota.collectAsState()
    // Keyed on onNavigate, so a new callback replaces the adapter. The argument is cast to String,
    // so passing a non-String throws ClassCastException.
    val nav = remember(onNavigate) { object : NavActions { override fun invoke(p1: Any?): Any? = onNavigate(p1 as String) } }
    val switching = remember { mutableStateOf(false) }
    val idle = remember { mutableStateOf(false) }
    // Color.value is the packed ULong. toLong keeps its bits for the Long colour parameters of
    // AccountInfoRow.
    val accent = MaterialTheme.colorScheme.primary.value.toLong()
    // Keyed on vm, so credits are refreshed when the profile enters composition or the view model
    // changes, not on every recomposition.
    LaunchedEffect(vm) { vm.refreshCredits() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // With no session the row still shows, with an empty email.
        place(AccountInfoRow(session?.email ?: "", "积分 ${quota.points}", accent,
            "今日免费：对话 ${quota.text} · 图片 ${quota.image} · 视频 ${quota.video}", accent))
        // Uses the same NavItemClick kind as the first menu entry, so this button and "充值" lead to
        // the same page.
        Button(onClick = { NavItemClick(0, nav).invoke() }) { Text("去充值") }
        // The label's index is the kind handed to NavItemClick. Reordering PROFILE_MENU changes
        // where each entry leads unless NavItemClick changes with it.
        PROFILE_MENU.forEachIndexed { kind, label ->
            Text(label, Modifier.fillMaxWidth().clickable { NavItemClick(kind, nav).invoke() }.padding(vertical = 14.dp))
        }
        // This only raises the dialog. The logout itself runs in the dialog's confirm button.
        TextButton(onClick = { StateSetter(switching, 0).invoke() }) { place(AccountComposables.switchAccountWrapper) }
    }
    if (switching.value) {
        AlertDialog(
            onDismissRequest = { StateSetter(switching, 1).invoke() },
            confirmButton = { Button(onClick = { switching.value = false; vm.logout() }) { ButtonLambda.exitAndSwitchButton(this, currentComposer, 0) } },
            dismissButton = { place(ActionButtonHost(switching, idle, 0)) },
            text = { place(AccountComposables.switchAccountWrapper) },
        )
    }
}

/**
 * Recharge: the plans on sale (PLANS, as SettingsItem cards), the channel rows of
 * InviteRewardsContent (支付宝 "alipay" / 微信支付 "wx") and ChargeAction.
 */
@Composable
fun RechargeScreen(vm: AccountViewModel) {
    // The public entry always offers the full PLANS list. The internal overload takes the list as
    // a parameter.
    RechargeScreen(vm, PLANS)
}

@Composable
internal fun RechargeScreen(vm: AccountViewModel, plans: List<Plan>) {
    val context = LocalContext.current
    val session by vm.sessionFlow.collectAsState()
    val quota by vm.quota.collectAsState()
    val scope = rememberCoroutineScope()
    val submitting = remember { mutableStateOf(false) }
    // "alipay" is the channel selected on entry. The two channel rows below change it.
    val payMethod = remember { mutableStateOf("alipay") }
    // Index into plans, so 0 selects the first plan. With an empty list nothing can be charged,
    // because the pay button is disabled.
    val selected = remember { mutableStateOf(0) }
    val waiting = remember { mutableStateOf(false) }
    val paymentResult = remember { mutableStateOf<Any?>(null) }
    // Keyed on Unit, so the handler is installed once while the screen stays in composition and is
    // disposed when the screen leaves.
    DisposableEffect(Unit) { AuthResultHandler(context, submitting, paymentResult, 1).invoke(this) as DisposableEffectResult }
    val muted = MaterialTheme.colorScheme.onSurfaceVariant.value.toLong()
    val accent = MaterialTheme.colorScheme.primary.value.toLong()
    Text("积分 ${quota.points}")
    // Selection is by position. Reordering plans while one is selected moves the selection to
    // whichever plan now holds that index.
    plans.forEachIndexed { i, plan ->
        SettingsItem("${plan.price}", "${plan.points} ${plan.description}", plan.badge ?: "", muted,
            if (selected.value == i) accent else muted, Modifier.fillMaxWidth().padding(vertical = 4.dp),
            object : callbacks.ClickAction { override fun invoke(): Any? { selected.value = i; return Unit } }, currentComposer, 0)
    }
    Box(Modifier.clickable { StateResetAction(payMethod, 14).invoke() }) { place(InviteRewardsContent(payMethod, 3)) }
    Box(Modifier.clickable { StateResetAction(payMethod, 15).invoke() }) { place(InviteRewardsContent(payMethod, 4)) }
    // Rebuilt on every recomposition, so it captures the current session check and state objects.
    // context as? Activity hands ChargeAction null when the context is not an Activity.
    val charge = ChargeAction(session != null, context, context as? Activity, plans, scope, submitting, payMethod, selected, waiting, vm)
    // Disabled while submitting, so a second tap cannot start another charge, and disabled when
    // there are no plans, since selected would index nothing.
    Button(onClick = { charge.invoke() }, enabled = plans.isNotEmpty() && !submitting.value) {
        Text(if (submitting.value) "处理中…" else "立即支付")
    }
}

/** A plan card: AccountInfoRow's title, subtitle and value in a card that selects it; PaymentSheetContent restarts it. */
fun SettingsItem(title: String, subtitle: String, amountText: String, subtitleColor: Long, valueColor: Long, modifier: Modifier,
    onClick: callbacks.ClickAction, composer: Composer, changed: Int) {
    // The group key must stay fixed and unique to this function so its slots line up across
    // recompositions.
    val restarted = composer.startRestartGroup(-1529046395)
    restarted.call { Card(onClick = { onClick.invoke() }, modifier = modifier) { place(AccountInfoRow(title, subtitle, subtitleColor, amountText, valueColor)) } }
    // endRestartGroup returns null when nothing inside read state. Otherwise the scope replays
    // this card through PaymentSheetContent with the same arguments.
    restarted.endRestartGroup()?.updateScope(PaymentSheetContent(title, subtitle, amountText, subtitleColor, valueColor, modifier, onClick, changed) as (Composer, Int) -> Unit)
}

/** Orders (false) or the points ledger (true): the server's entries in OrderHistoryContent; EnabledComposable restarts it. */
@Suppress("UNCHECKED_CAST")
fun OrderListContent(changed: Int, composer: Composer, ledger: Boolean) {
    // Same restart pattern as SettingsItem, replayed through EnabledComposable with ledger and
    // changed.
    val restarted = composer.startRestartGroup(1913418539)
    restarted.call { OrderList(ledger) }
    restarted.endRestartGroup()?.updateScope(EnabledComposable(ledger, changed) as (Composer, Int) -> Unit)
}

@Composable
private fun OrderList(ledger: Boolean) {
    val items = remember { mutableStateOf(emptyList<OrderItem>()) }
    val loading = remember { mutableStateOf(true) }
    // Keyed on ledger, so switching between orders and the points ledger reloads the list. loading
    // starts true, so the empty message does not appear before the first load ends.
    LaunchedEffect(ledger) { OrdersLoader(items, loading) }
    // Shown only after loading has finished with no entries.
    if (!loading.value && items.value.isEmpty()) Text(if (ledger) "暂无积分记录" else "暂无订单")
    // The list host is placed even when the list is empty.
    place(OrderHistoryContent(1, items.value))
}

/** The help page's questions (OrderHistoryContent mode 0): nothing in the code provides them, so the list is empty. */
fun faqContent(changed: Int, composer: Composer) {
    // Has no restart group of its own, so it recomposes only together with its caller.
    composer.call { place(OrderHistoryContent(0, emptyList<Any>())) }
}

/** My works: the user's generations, each with the AI label; FlagComposable restarts it. */
@Suppress("UNCHECKED_CAST")
fun workListContent(changed: Int, defaults: Int, composer: Composer, enabled: Boolean) {
    val restarted = composer.startRestartGroup(-1440262181)
    restarted.call { WorkList() }
    restarted.endRestartGroup()?.updateScope(FlagComposable(enabled, changed, defaults) as (Composer, Int) -> Unit)
}

@Composable
private fun WorkList() {
    val items = remember { mutableStateOf(emptyList<AssetItem>()) }
    val loading = remember { mutableStateOf(true) }
    // Keyed on Unit, so the works are loaded once each time the page enters composition.
    LaunchedEffect(Unit) { AssetsLoader(items, loading) }
    if (!loading.value && items.value.isEmpty()) Text("还没有作品")
    items.value.forEach { item ->
        Column(Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
            Text(item.prompt)
            // Any kind other than "video" is labelled as an image, and every entry carries the
            // AI-generated label.
            Text((if (item.kind == "video") "视频" else "图片") + " · 内容由AI生成", style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Invite friends: the code and link, how many joined and the points they
 * earned (InviteRewardsContent 1 and 2), the friends (AccountComposables.invitationWrapper) and the
 * poster with its save and share buttons (SettingsPanel 1).
 */
fun showInvite(changed: Int, composer: Composer) = composer.call { InviteContent() }

@Composable
private fun InviteContent() {
    // Starts from a default InviteResponse rather than null, so the texts render before the load
    // finishes.
    val invite = remember { mutableStateOf<InviteResponse?>(InviteResponse()) }
    LaunchedEffect(Unit) { InviteLoader(invite as MutableState<InviteResponse>) }
    // A null code prints as the text "null" in this template.
    Text("邀请码 ${invite.value?.code}", style = MaterialTheme.typography.titleMedium)
    // A missing url shows as empty text.
    Text(invite.value?.url ?: "")
    Row {
        place(InviteRewardsContent(invite, 1))
        place(InviteRewardsContent(invite, 2))
    }
    place(AccountComposables.invitationWrapper)
    place(SettingsPanel(LocalContext.current, 1))
}

/**
 * Settings: appearance, support mail, cache, policies, version and record number (SettingsPanel 0, 2
 * and its other sections), and deleting the account: InviteRewardsContent 5's row opens the dialog whose confirm button is
 * AccountScreenContent's (kind 0, running RefreshTrigger).
 */
@Composable
fun SettingsMenu(vm: AccountViewModel) {
    val context = LocalContext.current
    val deleting = remember { mutableStateOf(false) }
    // confirm controls whether the dialog shows. deleting goes only to the dialog's buttons.
    val confirm = remember { mutableStateOf(false) }
    AppearanceSettings()
    HorizontalDivider()
    place(SettingsPanel(context, 0))
    place(SettingsPanel(context, 2))
    place(SettingsPanel(context, 3))
    HorizontalDivider()
    place(InviteRewardsContent(confirm, 5))
    if (confirm.value) {
        AlertDialog(
            onDismissRequest = { StateResetAction(confirm, 3).invoke() },
            title = { place(AccountComposables.logoutTextWrapper) },
            text = { place(AccountComposables.deleteWarningWrapper) },
            confirmButton = { place(AccountScreenContent(0, deleting, confirm, context, vm)) },
            dismissButton = { place(ActionButtonHost(confirm, deleting, 1)) },
        )
    }
}

/** The settings' appearance, divider and toggle as InviteRewardsContent's settings kind calls them. */
fun AppearanceSettings(changed: Int, composer: Composer) = composer.call { AppearanceSettings() }

fun showDivider(changed: Int, composer: Composer) = composer.call { HorizontalDivider() }

@Composable
fun NotificationToggle(checked: Boolean, onToggle: NavActions) {
    // checked comes only from the caller, so the switch moves only after the caller updates it in
    // response to onToggle.
    Switch(checked = checked, onCheckedChange = { onToggle.invoke(it) })
}

/** Theme mode: follow the system, light or dark, stored by ThemeModeStore through CopyOrThemeTask. */
@Composable
fun AppearanceSettings() {
    val context = LocalContext.current
    // The order of these pairs sets the order of the rows on screen.
    listOf(ThemeModeStore.MODE_SYSTEM to "跟随系统", ThemeModeStore.MODE_LIGHT to "浅色", ThemeModeStore.MODE_DARK to "深色").forEach { (mode, label) ->
        Row(Modifier.fillMaxWidth().clickable { CopyOrThemeTask(context, mode, 1).invoke() }) {
            RadioButton(selected = ThemeModeStore.mode == mode, onClick = { CopyOrThemeTask(context, mode, 1).invoke() })
            Text(label, Modifier.padding(top = 12.dp))
        }
    }
}

/** Hides a result dialog held in [state] (shown while it holds a value). */
fun dismissDialog(state: MutableState<Any?>) {
    // Writing null hides the dialog, since it shows only while the state holds a value.
    state.value = null
}

/** The tabbed screen with its bottom bar (the host's). */
@Composable
fun BottomNavScreen(vm: AccountViewModel) = com.garlerix.acc.BottomNavScreen(vm)
