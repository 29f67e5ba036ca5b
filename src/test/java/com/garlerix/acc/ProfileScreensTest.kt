/*
 * Exercises the profile tab's pages in the full app with StubServer: quota and points, recharge
 * orders, orders and the points ledger, generated works, invites, settings and account removal.
 * signIn registers a fresh account through the API and makes it current before the UI starts, and
 * profile launches with consent agreed and opens a menu page. Tests edit server state through
 * server.users or check it through server.payOrders. The After step idles the main looper so late
 * replies do not run during the next test.
 */
package com.garlerix.acc

import android.content.ClipboardManager
import android.content.Context
import com.garlerix.acc.data.Api
import com.garlerix.acc.data.ThemeModeStore
import com.garlerix.acc.data.runApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The profile tab's pages against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    /**
     * A getter, so each read goes to StubServer.garlerix; start reads it once so its first-access
     * setup runs before any test body.
     */
    private val server get() = StubServer.garlerix

    @Before
    fun start() {
        server
    }

    /** Lets late replies land and their frames run, so no frame stays pending into the next test. */
    @After
    fun settle() {
        // 25 rounds of idling with 20 ms sleeps give late work about half a second.
        repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    /**
     * nanoTime keeps each email unique. The session is saved and the token is also set at once, so
     * the profile loads as this user. invite is sent as given, empty by default.
     */
    private fun signIn(invite: String = ""): String = runBlocking {
        val email = "p${System.nanoTime()}@mail.test"
        val r = runApi { Api.service.register(mapOf("email" to email, "password" to "secret123", "invite" to invite)) }.getOrThrow()
        Api.session.save(r.token, r.email)
        Api.setTokenNow(r.token)
        email
    }

    /** Launches the app, agrees to the privacy consent, opens the profile tab (or its login) and there the page [menu] names. */
    private fun profile(menu: String? = null): ScreenDriver {
        val screen = ScreenDriver.launchAgreed()
        screen.click("我的")
        // Either text is a settled state: the profile when signed in, the login when not.
        screen.waitFor("the profile or the login") { screen.shows("切换账号") || screen.shows("手机号登录") }
        menu?.let { screen.click(it) }
        return screen
    }

    @Test
    fun quotaAndPointsShowAndTheMenuOpensItsPages() {
        val email = signIn()
        // Values set on the server's user record must show on the profile once it loads.
        server.users.getValue(email).apply { points = 37; image = 2 }
        val screen = profile()
        screen.waitFor("the points") { screen.shows("积分 37") }
        assertTrue(screen.shows(email))
        assertTrue(screen.shows("图片 2"))
        screen.click("去充值")
        assertTrue(screen.shows("立即支付"))
        screen.click("返回")
        screen.click("设置")
        assertTrue(screen.shows("清除缓存"))
    }

    @Test
    fun rechargeOrdersTheSelectedPlanWithAlipayAndItStaysUnpaid() {
        val email = signIn()
        val screen = profile("充值")
        screen.click("¥30")
        screen.click("立即支付")
        // With the default payment option the order is created at the server but the payment ends
        // cancelled. So exactly one order for this user exists, for plan p30 and still unpaid.
        screen.waitFor("the Alipay answer") { ShadowToast.getTextOfLatestToast() == "已取消支付" }
        val order = server.payOrders.values.single { it.email == email }
        assertEquals("p30" to "unpaid", order.product to order.status)

        // Choosing the other option ends in a toast saying its app is missing or too old.
        screen.click("微信支付")
        screen.click("立即支付")
        screen.waitFor("the WeChat answer") { ShadowToast.getTextOfLatestToast() == "未安装微信或版本过低，请改用支付宝" }
    }

    @Test
    fun ordersAndLedgerListTheEntriesWithSignedAmounts() {
        val email = signIn()
        // Adds a spend of 8 next to the 20-point sign-up gift, so the list must show +20 and -8
        // with their signs.
        server.users.getValue(email).ledger += mapOf("id" to "x1", "kind" to "image", "title" to "生成图片", "delta" to -8,
            "seconds" to 0.0, "ref" to "", "created" to 0)
        val screen = profile("我的订单")
        screen.waitFor("the entries") { screen.shows("生成图片") }
        assertTrue(screen.texts().containsAll(listOf("新用户赠送", "+20", "-8")))
        screen.click("返回")
        screen.click("积分明细")
        screen.waitFor("the ledger") { screen.shows("-8") }
    }

    @Test
    fun myWorksListsTheUsersGenerations() {
        signIn()
        runBlocking {
            val task = runApi { Api.service.submitImage(mapOf("prompt" to "雪山下的小木屋")) }.getOrThrow().task
            // Polls the task every 50 ms until the server marks it completed, so the work exists
            // before the page opens.
            while (runApi { Api.service.imageStatus(task) }.getOrThrow().status != "completed") Thread.sleep(50)
        }
        val screen = profile("我的作品")
        screen.waitFor("the work") { screen.shows("雪山下的小木屋") }
        assertTrue(screen.shows("图片 · 内容由AI生成"))
    }

    @Test
    fun inviteShowsCodeCountFriendsAndThePoster() {
        val inviter = signIn()
        val code = server.users.getValue(inviter).code
        // Keeps the inviter's token because signing in the friend replaces the session. It is put
        // back afterwards so the page shows the inviter's friends.
        val token = Api.token.value!!
        val friend = signIn(invite = code)
        runBlocking { Api.session.save(token, inviter) }
        Api.setTokenNow(token)
        val screen = profile("邀请好友")
        // One friend invited: the count 1 and the friend's email both appear.
        screen.waitFor("the friend and the count") { screen.shows(friend) && screen.texts().containsAll(listOf("1", "已邀请")) }
        assertTrue(screen.shows("邀请码 $code"))
        screen.waitFor("the poster") { screen.descriptions().contains("邀请海报") }
    }

    @Test
    fun settingsCopyTheSupportMailClearTheCacheAndRememberTheThemeMode() {
        signIn()
        val screen = profile("设置")
        val context = screen.activity
        screen.click("复制客服邮箱")
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("support@mail.example", clipboard.primaryClip!!.getItemAt(0).text)

        // Creates a file under cacheDir/share; after clearing, cacheDir lists nothing.
        File(context.cacheDir, "share").apply { mkdirs() }.resolve("a.png").writeText("x")
        screen.click("清除缓存")
        assertTrue(context.cacheDir.listFiles().isNullOrEmpty())

        screen.click("深色")
        assertEquals(ThemeModeStore.MODE_DARK, ThemeModeStore.mode)
        // Re-reading from storage still gives dark, so the choice was saved and not only held in
        // memory; the last tap sets follow system again.
        ThemeModeStore.init(context)
        assertEquals(ThemeModeStore.MODE_DARK, ThemeModeStore.mode)
        screen.click("跟随系统")
    }

    @Test
    fun deleteAccountRemovesTheUserAtTheServerAndLogsOut() {
        val email = signIn()
        val screen = profile("设置")
        screen.click("注销账号")
        screen.click("永久删除")
        // Success shows as the session ending, the account gone from the server and the farewell
        // toast.
        screen.waitFor("the account to go") { Api.session.session.value == null }
        assertFalse(server.users.containsKey(email))
        assertEquals("账号已注销，感谢使用", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun switchingAccountLogsOut() {
        signIn()
        val screen = profile()
        screen.click("切换账号")
        screen.click("退出并切换")
        screen.waitFor("the session to clear") { Api.session.session.value == null }
        // Logging out clears the token as well as the session.
        assertNull(Api.token.value)
    }
}
