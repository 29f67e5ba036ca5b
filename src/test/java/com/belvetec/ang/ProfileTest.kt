/*
 * Checks that the profile screen shows the logged-in user's details and that each menu item opens
 * its screen. It also checks that, when logged out, an item is gated behind a login dialog. The
 * registration time is not computed here: the test calls Panel.home, which waits until the home
 * screen has stored created_at in the "v2board" preferences, and reads it back. Each click is
 * checked against nextStartedActivity, which removes the intent it returns, so leftovers from one
 * item cannot satisfy the next.
 */
package com.belvetec.ang

import android.content.Context
import android.view.View
import android.widget.TextView
import com.belvetec.ang.ui.CooperationActivity
import com.belvetec.ang.ui.JoinGroupActivity
import com.belvetec.ang.ui.LoginActivity
import com.belvetec.ang.ui.MyUserActivity
import com.belvetec.ang.ui.ProfileActivity
import com.belvetec.ang.ui.SelectCountryActivity
import com.belvetec.ang.ui.ShoppingActivity
import com.belvetec.ang.ui.UserSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Before
    fun setUp() {
        Panel.ready()
    }

    /**
     * Reads the text of the TextView with that id as a plain String.
     */
    private fun text(a: ProfileActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun showsUserAndOpensEachScreen() {
        val email = Panel.loggedIn()
        // Panel.home blocks until the account details are saved; the !! fails the test if
        // created_at still is not there.
        val created = Panel.home().getSharedPreferences("v2board", Context.MODE_PRIVATE).getString("created_at", null)!!
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertEquals(email, text(profile, R.id.tv_username))
        assertEquals("注册时间：$created", text(profile, R.id.tv_register_time))
        // The version line shows the androidVersion value that the server reports.
        assertEquals("最新版本: ${Panel.server.androidVersion}", text(profile, R.id.tv_version))
        mapOf(
            R.id.item_message to SelectCountryActivity::class.java,
            R.id.item_account_setting to UserSettingActivity::class.java,
            R.id.item_join_group to JoinGroupActivity::class.java,
            R.id.item_cooperation to CooperationActivity::class.java,
            R.id.user_info_layout to MyUserActivity::class.java,
            R.id.btn_renew to ShoppingActivity::class.java
        ).forEach { (id, screen) ->
            profile.findViewById<View>(id).performClick()
            // A null result here means the item started nothing.
            assertEquals(screen.name, shadowOf(profile).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun loggedOutItemAsksToLogIn() {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertEquals("未登录", text(profile, R.id.tv_username))
        profile.findViewById<View>(R.id.item_account_setting).performClick()
        // When logged out, the item must not start any screen before the dialog is answered.
        assertNull(shadowOf(profile).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("未登录", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The dialog's login button is what finally starts LoginActivity.
        dialog.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(profile).nextStartedActivity?.component?.className)
    }
}
