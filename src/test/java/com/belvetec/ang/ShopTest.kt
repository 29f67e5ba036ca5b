/*
 * Covers the shop screen: plan cards load from the test panel, buying opens checkout for a new
 * unpaid order, trial users get a discounted first gold month, and the loading and progress
 * dialogs close in failure and leave cases. shop() waits until the adapter holds three cards, then
 * lays the list out so that each card's holder exists. buy chooses a price cell, presses buy and
 * waits for PayWebActivity, returning its "url" extra. Order checks read Panel.server.orders
 * directly, filtered by this test's email, because the server is shared by every test in the JVM.
 */
package com.belvetec.ang

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvetec.ang.ui.PayWebActivity
import com.belvetec.ang.ui.ShoppingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShopTest {
    @Before
    fun setUp() {
        Panel.ready()
    }

    private fun shop(): Pair<ShoppingActivity, RecyclerView> {
        val shop = Robolectric.buildActivity(ShoppingActivity::class.java).setup().get()
        val rv = shop.findViewById<RecyclerView>(R.id.rv)
        // Plans arrive over the network, so the test waits for exactly three cards; a null adapter
        // counts as zero.
        assertTrue(Panel.idleUntil { (rv.adapter?.itemCount ?: 0) == 3 })
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 4000)
        return shop to rv
    }

    /**
     * Fails through !! if the card at pos is not laid out.
     */
    private fun RecyclerView.card(pos: Int): View = findViewHolderForAdapterPosition(pos)!!.itemView

    /** Picks [cell] (1 = month) of card [pos], buys it and returns the checkout URL opened. */
    private fun buy(shop: ShoppingActivity, rv: RecyclerView, pos: Int, cell: Int): String {
        // cell runs from 1 to 4 and picks cy1 to cy4 through index cell - 1; any other value
        // throws an index error.
        rv.card(pos).findViewById<View>(listOf(R.id.cy1, R.id.cy2, R.id.cy3, R.id.cy4)[cell - 1]).performClick()
        shop.findViewById<TextView>(R.id.btn_buy).performClick()
        // Order creation is asynchronous, so nextStarted polls until the checkout screen starts.
        val next = Panel.nextStarted(shop)
        assertEquals(PayWebActivity::class.java.name, next?.component?.className)
        return next!!.getStringExtra("url")!!
    }

    @Test
    fun plansLoadAndBuyingOpensCheckoutOfUnpaidOrder() {
        val email = Panel.loggedIn()
        val (shop, rv) = shop()
        val std = rv.card(0)
        assertEquals("标准会员", std.findViewById<TextView>(R.id.tv_tier_name).text.toString())
        assertEquals("¥19.90", std.findViewById<TextView>(R.id.cy1_price).text.toString())
        assertEquals("¥159.90", std.findViewById<TextView>(R.id.cy4_price).text.toString())

        val url = buy(shop, rv, 0, 1)
        val order = Panel.server.orders.values.single { it.email == email }
        assertEquals(Panel.server.baseUrl + "/pay/${order.tradeNo}?orderId=${order.tradeNo}", url)
        // Totals are in cents: the monthly price of ¥19.90 becomes 1990.
        assertEquals("month_price" to 1990, order.period to order.total)
        // Opening checkout must not mark the order paid.
        assertFalse(order.paid)
    }

    @Test
    fun trialUserPaysNinePointNineForFirstGoldMonth() {
        val email = Panel.loggedIn()
        // Panel.home stores the trial plan details, which the shop needs before it can offer the
        // discount.
        Panel.home()
        val (shop, rv) = shop()
        val gold = rv.card(1)
        assertEquals("黄金会员", gold.findViewById<TextView>(R.id.tv_tier_name).text.toString())
        assertEquals("¥9.90", gold.findViewById<TextView>(R.id.cy1_price).text.toString())
        buy(shop, rv, 1, 1)
        // ¥9.90 becomes a stored total of 990 cents.
        assertEquals(990, Panel.server.orders.values.single { it.email == email }.total)
    }

    @Test
    fun aLoggedOutVisitorIsNotLeftBehindTheLoadingCard() {
        // No login is saved. getLatestDialog would be null, and the next line would throw, if no
        // loading dialog had been shown, so this checks that a dialog was shown and then closed.
        Robolectric.buildActivity(ShoppingActivity::class.java).setup()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aFailedOrderDetailClosesTheProgressCard() {
        val email = Panel.loggedIn()
        val (shop, rv) = shop()
        rv.card(0).findViewById<View>(R.id.cy1).performClick()
        shop.findViewById<TextView>(R.id.btn_buy).performClick()
        // The order is saved before its answer reaches the main thread; the detail asked for next then fails.
        val end = System.currentTimeMillis() + 10_000
        // Polls the server itself rather than the looper, so the main thread has not yet handled
        // the order reply when the gateway goes down and the detail request that follows fails.
        while (Panel.server.orders.values.none { it.email == email } && System.currentTimeMillis() < end) Thread.sleep(10)
        Panel.server.gatewayDown = true
        try {
            // The failure is reported as a toast starting with the detail-failure text; only the
            // prefix is compared.
            assertTrue(Panel.idleUntil { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("获取订单详情失败") })
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        } finally {
            // Always reset, so later tests on the shared server are not affected.
            Panel.server.gatewayDown = false
        }
    }

    @Test
    fun aTrialUserWhoLeavesAtOnceGetsNoOfferOnTheClosedScreen() {
        Panel.loggedIn()
        Panel.home()
        // The builder is kept so that the screen can be driven through pause, stop and destroy by
        // hand.
        val shop = Robolectric.buildActivity(ShoppingActivity::class.java).setup()
        val loading = ShadowDialog.getLatestDialog()
        shop.get().finish()
        shop.pause().stop().destroy()
        // Moves the main looper's clock two seconds ahead, so any delayed task the screen posted
        // gets its chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The latest dialog is still the loading one, so nothing new was shown on the destroyed
        // screen.
        assertSame(loading, ShadowDialog.getLatestDialog())
    }
}
