/*
 * Checks the screens that need no panel: the hot-app list with its category and hot filters, the
 * banner's social links, and the back button on customer service. laidOut gives a RecyclerView a
 * fixed 480x4000 layout so that every position has a bound holder. rows joins each row's rank and
 * name, laying the list out again first so that filter changes are seen.
 */
package com.belvetec.ang

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvetec.ang.ui.BannerActivity
import com.belvetec.ang.ui.CustomerServiceActivity
import com.belvetec.ang.ui.HotAppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StaticScreensTest {
    /**
     * A size this tall is enough for every row in these lists to be bound at once.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 4000)
    }

    /**
     * Produces "rank name" for each item, for example "1 TikTok"; the !! fails if a row was not
     * bound.
     */
    private fun RecyclerView.rows(): List<String> = (0 until adapter!!.itemCount).map {
        val row = laidOut().findViewHolderForAdapterPosition(it)!!.itemView
        row.findViewById<TextView>(R.id.tv_rank).text.toString() + " " + row.findViewById<TextView>(R.id.tv_name).text
    }

    @Test
    fun hotAppsFilterByCategoryRankAndOpenTheirSite() {
        val hot = Robolectric.buildActivity(HotAppActivity::class.java).setup().get()
        val list = hot.findViewById<RecyclerView>(R.id.rv_list)
        // The default category lists a single app.
        assertEquals(listOf("1 谷歌"), list.rows())
        // Choosing the second category replaces the list with two ranked entries.
        hot.findViewById<RecyclerView>(R.id.rv_category).laidOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf("1 TikTok", "2 YouTube"), list.rows())
        // The hot filter shows nine apps, with the ninth ranked last.
        hot.findViewById<RadioButton>(R.id.rb_hot).performClick()
        assertEquals(9, list.adapter!!.itemCount)
        assertEquals("9 Telegram", list.rows().last())
        // Position 8 is the last of the nine rows; its holder exists because rows() has just laid
        // the list out.
        list.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        val open = shadowOf(hot).nextStartedActivity
        // The app opens its site through an ACTION_VIEW intent carrying the site URL.
        assertEquals(Intent.ACTION_VIEW to "https://telegram.org/", open.action to open.dataString)
    }

    @Test
    fun bannerItemsOpenTheirLinks() {
        val banner = Robolectric.buildActivity(BannerActivity::class.java).setup().get()
        // Each item is clicked in the listed order, and the intent it started is taken before the
        // next click, so the links line up with the items.
        val links = listOf(R.id.item_telegram, R.id.item_twitter, R.id.item_instagram, R.id.item_youtube).map {
            banner.findViewById<View>(it).performClick()
            shadowOf(banner).nextStartedActivity.dataString
        }
        assertEquals(listOf("https://telegram.org/", "https://help.x.com/en/using-x/download-the-x-app",
            "https://about.instagram.com/", "https://www.youtube.com/"), links)
    }

    @Test
    fun customerServiceBackCloses() {
        val cs = Robolectric.buildActivity(CustomerServiceActivity::class.java).setup().get()
        cs.findViewById<View>(R.id.iv_back).performClick()
        // The back arrow finishes the activity.
        assertTrue(cs.isFinishing)
    }
}
