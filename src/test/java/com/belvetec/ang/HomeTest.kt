/*
 * Checks the home screen in its logged-in and logged-out states, and checks where each of its
 * clickable areas leads. setUp points the client at the test panel and clears any leftover user or
 * tunnel, and Panel.loggedIn must come before Panel.home, which waits for the account and node
 * list to load. opens relies on Robolectric queueing started intents: each call to
 * nextStartedActivity removes one intent, so every click is checked only against the screen that
 * click launched. The tunnel test pretends the service is running by broadcasting the running key
 * itself.
 */
package com.belvetec.ang

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.ui.BannerActivity
import com.belvetec.ang.ui.CustomerServiceActivity
import com.belvetec.ang.ui.HotAppActivity
import com.belvetec.ang.ui.LoginActivity
import com.belvetec.ang.ui.MainActivity
import com.belvetec.ang.ui.ProfileActivity
import com.belvetec.ang.ui.SelectCountryActivity
import com.belvetec.ang.ui.ShoppingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import stubs.PanelServer

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() {
        Panel.ready()
    }

    /**
     * Returns the class name of the activity the click started, or null if it started none.
     */
    private fun opens(main: MainActivity, id: Int): String? {
        main.findViewById<View>(id).performClick()
        return shadowOf(main).nextStartedActivity?.component?.className
    }

    @Test
    fun showsUserStateAndOpensEachScreen() {
        val email = Panel.loggedIn()
        val main = Panel.home()
        val info = main.findViewById<TextView>(R.id.tv_user_info).text.toString()
        // The actual text is passed as the failure message. Only the prefix is compared, because
        // the expiry date that follows depends on when the server created the trial.
        assertTrue(info, info.startsWith("$email · ${PanelServer.TRIAL_PLAN} · 到期："))
        assertEquals("未连接", main.findViewById<TextView>(R.id.tv_vpn_status).text.toString())
        // mapOf keeps insertion order, so the areas are clicked in the listed order, and each
        // click must start exactly the screen paired with it.
        mapOf(
            R.id.iv_menu to ProfileActivity::class.java,
            R.id.iv_service to CustomerServiceActivity::class.java,
            R.id.ll_shopping to ShoppingActivity::class.java,
            R.id.ll_more to HotAppActivity::class.java,
            R.id.banner_layout to BannerActivity::class.java,
            R.id.ll_bottom to SelectCountryActivity::class.java
        ).forEach { (id, screen) -> assertEquals(screen.name, opens(main, id)) }

        // With no tunnel running, the connect button starts the country picker for a result and
        // flags it with expect_result = true.
        main.findViewById<View>(R.id.rl_opn).performClick()
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(SelectCountryActivity::class.java.name to true, pick.component?.className to pick.getBooleanExtra("expect_result", false))
    }

    @Test
    fun connectButtonStopsRunningTunnel() {
        Panel.loggedIn()
        val main = Panel.home()
        V2RayServiceManager.startVService(RuntimeEnvironment.getApplication(), "1")
        // The broadcast is restricted to the app's own package and carries KEY_RUNNING, which is
        // how the screen learns that the tunnel started above is up.
        main.sendBroadcast(Intent("com.belvetec.ang.action.activity").setPackage(main.packageName).putExtra("key", MainActivity.KEY_RUNNING))
        // Broadcast delivery runs on the main looper, so the status is polled instead of read at
        // once.
        assertTrue(Panel.idleUntil { main.findViewById<TextView>(R.id.tv_vpn_status).text == "已连接" })
        main.findViewById<View>(R.id.rl_opn).performClick()
        assertEquals("未连接", main.findViewById<TextView>(R.id.tv_vpn_status).text.toString())
        // Pressing connect while running must stop the service, which clears runningGuid.
        assertEquals(null, V2RayServiceManager.runningGuid)
    }

    @Test
    fun loggedOutHomeLeadsToLogin() {
        // This test saves no login, so the screen starts logged out, and both the shopping area
        // and the user line lead to LoginActivity instead.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("未登录，点击登录", main.findViewById<TextView>(R.id.tv_user_info).text.toString())
        assertEquals(LoginActivity::class.java.name, opens(main, R.id.ll_shopping))
        assertEquals(LoginActivity::class.java.name, opens(main, R.id.tv_user_info))
    }
}
