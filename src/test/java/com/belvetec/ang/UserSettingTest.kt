/*
 * Drives the settings screen under Robolectric through three flows: changing the password in its
 * dialog, being refused when the old password is wrong, and logging out. Each test first sets up a
 * logged-in account through Panel and builds a UserSettingActivity. It then clicks its views and
 * checks the next started activity, the latest toast and what is left in the "v2board" shared
 * preferences. The first test then opens a LoginActivity to show that only the new password now
 * gets through.
 */
package com.belvetec.ang

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belvetec.ang.ui.LoginActivity
import com.belvetec.ang.ui.MainActivity
import com.belvetec.ang.ui.UserSettingActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserSettingTest {
    @Before
    fun setUp() {
        Panel.ready()
    }

    /**
     * Opens the password dialog through cl_edit and takes it as the most recent AlertDialog. It
     * types the old password and the same new one into both the new and confirm fields, then
     * presses OK, so callers only assert on the outcome.
     */
    private fun changePassword(settings: UserSettingActivity, old: String, new: String) {
        settings.findViewById<View>(R.id.cl_edit).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.et_old).setText(old)
        dialog.findViewById<EditText>(R.id.et_new).setText(new)
        dialog.findViewById<EditText>(R.id.et_confirm).setText(new)
        dialog.findViewById<View>(R.id.btn_ok).performClick()
    }

    @Test
    fun changedPasswordWorksAtNextLogin() {
        // The account starts with password1, so the later login with password2 reaches
        // MainActivity only if the change took effect.
        val email = Panel.loggedIn(password = "password1")
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        changePassword(settings, "password1", "password2")
        assertEquals(LoginActivity::class.java.name, Panel.nextStarted(settings)?.component?.className)
        assertEquals("密码修改成功，请使用新密码重新登录。", ShadowToast.getTextOfLatestToast())
        // An empty preferences file shows the saved login was wiped after the change rather than
        // left behind.
        assertTrue(settings.getSharedPreferences("v2board", Context.MODE_PRIVATE).all.isEmpty())

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.ed_user).setText(email)
        login.findViewById<EditText>(R.id.ed_password).setText("password2")
        login.findViewById<TextView>(R.id.tv_login).performClick()
        assertEquals(MainActivity::class.java.name, Panel.nextStarted(login)?.component?.className)
    }

    @Test
    fun wrongOldPasswordIsRefused() {
        Panel.loggedIn(password = "password1")
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        changePassword(settings, "password9", "password2")
        // The refusal arrives asynchronously, so the test idles until some toast exists before
        // comparing its text.
        assertTrue(Panel.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("旧密码有误", ShadowToast.getTextOfLatestToast())
        // No activity started and auth_data is still saved: the user stays logged in on the
        // settings screen.
        assertNull(shadowOf(settings).nextStartedActivity)
        assertTrue(settings.getSharedPreferences("v2board", Context.MODE_PRIVATE).contains("auth_data"))
    }

    @Test
    fun logoutClearsLoginAndReturnsToLogin() {
        Panel.loggedIn()
        Panel.home()
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        // cl_back_user is the logout control; afterwards both the preferences and the server list
        // read through MmkvManager must be empty.
        settings.findViewById<View>(R.id.cl_back_user).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity?.component?.className)
        assertTrue(settings.getSharedPreferences("v2board", Context.MODE_PRIVATE).all.isEmpty())
        assertTrue(com.belvetec.ang.handler.MmkvManager.decodeAllServers().isEmpty())
    }
}
