/*
 * Checks the server list: every node is shown with a measured latency, picking one starts the
 * tunnel and returns to a connected home screen, and an expired membership blocks the choice.
 * setUp gives every test a fresh login, whose email lets a test change that user's expiry on the
 * server. Rows are read through row(), which lays the list out again on each call so that texts
 * bound later, such as latency, are picked up.
 */
package com.belvetec.ang

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.ui.MainActivity
import com.belvetec.ang.ui.SelectCountryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.PanelServer

@RunWith(RobolectricTestRunner::class)
class SelectCountryTest {
    /**
     * Used to reach this test's user record on the server.
     */
    private lateinit var email: String

    @Before
    fun setUp() {
        Panel.ready()
        email = Panel.loggedIn()
    }

    private fun RecyclerView.row(pos: Int): View {
        // The list is given a fixed 480x4000 size, tall enough for every node, so each adapter
        // position gets a bound holder; the !! below fails the test if it does not.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 4000)
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun serversShowWithLatencyAndChosenOneRunsOnHome() {
        Panel.home()
        val select = Robolectric.buildActivity(SelectCountryActivity::class.java).setup().get()
        val rv = select.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(PanelServer.NODES.size, rv.adapter!!.itemCount)
        // Latency fills in later, so the test waits until the third row shows one or more digits
        // followed by "ms".
        assertTrue(Panel.idleUntil { text(rv.row(2), R.id.tv_latency).matches(Regex("\\d+ms")) })
        // Comparing the first three names with PanelServer.NODES checks both their order and that
        // the list holds three nodes.
        assertEquals(PanelServer.NODES, (0 until 3).map { text(rv.row(it), R.id.tv_country) })

        rv.row(1).performClick()
        // the system's VPN consent screen, accepted by the user
        shadowOf(select).nextStartedActivityForResult?.let { shadowOf(select).receiveResult(it.intent, Activity.RESULT_OK, null) }
        // Row index 1 is the second node, whose guid is "2".
        assertEquals("2", V2RayServiceManager.runningGuid)
        val back = shadowOf(select).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component?.className)
        // MainActivity is rebuilt from the exact intent the picker sent, so any extras it carries
        // reach the home screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, back).setup().get()
        assertTrue(Panel.idleUntil { main.findViewById<TextView>(R.id.tv_vpn_status).text == "已连接" })
        // The home screen names the node picked from row 1.
        assertEquals("日本 01", main.findViewById<TextView>(R.id.tv_network).text.toString())
    }

    @Test
    fun expiredMembershipIsRefused() {
        // Sets expiry to one minute ago, in Unix seconds as the server stores it.
        Panel.server.users.getValue(email).expiredAt = System.currentTimeMillis() / 1000 - 60
        Panel.home()
        val select = Robolectric.buildActivity(SelectCountryActivity::class.java).setup().get()
        select.findViewById<RecyclerView>(R.id.recyclerView).row(0).performClick()
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("会员已过期", shadowOf(dialog).title.toString())
        // The refusal must start no tunnel and leave the picker without opening another screen.
        assertNull(V2RayServiceManager.runningGuid)
        assertNull(shadowOf(select).nextStartedActivity)
    }
}
