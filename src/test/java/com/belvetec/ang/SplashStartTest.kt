/*
 * Checks the splash screen's two outcomes. When the test panel answers, the splash fetches the
 * domain list, opens MainActivity and finishes, and api() then builds URLs on the panel's base.
 * When nothing answers, the splash offers an alert, and its negative button closes the app without
 * opening anything.
 */
package com.belvetec.ang

import android.app.AlertDialog
import com.belvetec.ang.ui.MainActivity
import com.belvetec.ang.ui.SplashActivity
import com.belvetec.ang.util.ApiHost
import com.belvetec.ang.util.api
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import stubs.PanelServer

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    @Test
    fun splashFetchesDomainsAndOpensMain() {
        // use() only sets the domain-list source; unlike ready(), it does no fetch, so the splash
        // has to do the fetching itself.
        val panel = Panel.use()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = Panel.nextStarted(splash)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)
        // After the splash, api() joins the panel's base URL, "/api/v1" and the given path.
        assertEquals(panel.baseUrl + "/api/v1/user/plan/fetch", api("/user/plan/fetch"))
    }

    @Test
    fun splashOffersRetryOrExitWhenPanelIsDown() {
        // Starting and then stopping a server yields a base URL that nothing answers on.
        val down = PanelServer().start().also { it.stop() }
        ApiHost.source = down.baseUrl
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(Panel.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        assertFalse(splash.isFinishing)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(Panel.idleUntil { splash.isFinishing })
        // Leaving through the negative button must not start another screen.
        assertNull(org.robolectric.Shadows.shadowOf(splash).nextStartedActivity)
    }
}
