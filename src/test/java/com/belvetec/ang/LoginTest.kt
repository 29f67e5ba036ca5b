/*
 * Exercises LoginActivity against the test panel: registering an unknown address, refusing a wrong
 * password, and passing the server's device-limit message through unchanged. submit types the
 * credentials into a fresh activity and taps login. Each test then polls the looper until a dialog
 * or toast appears, because replies arrive on OkHttp threads. auth reads the saved login from the
 * "v2board" preferences, so a null result shows that a refused login stored nothing.
 */
package com.belvetec.ang

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.belvetec.ang.ui.LoginActivity
import com.belvetec.ang.ui.MainActivity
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
class LoginTest {
    @Before
    fun setUp() {
        Panel.ready()
    }

    private fun submit(email: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.ed_user).setText(email)
        login.findViewById<EditText>(R.id.ed_password).setText(password)
        login.findViewById<TextView>(R.id.tv_login).performClick()
        return login
    }

    /**
     * Reads auth_data from the app's "v2board" preferences, returning null while no login has been
     * saved.
     */
    private fun auth(login: LoginActivity) = login.getSharedPreferences("v2board", Context.MODE_PRIVATE).getString("auth_data", null)

    @Test
    fun newEmailIsRegisteredWithTrialHourThenLoggedIn() {
        // newEmail adds the nanosecond clock and a counter, so the server has never seen the
        // address and the login must take the registration path.
        val email = Panel.newEmail()
        val login = submit(email, "password1")
        var dialog: AlertDialog? = null
        assertTrue(Panel.idleUntil {
            // Captures the dialog only once the latest alert has the registration title, so
            // earlier alerts do not end the wait.
            dialog = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { shadowOf(it).title == "注册成功" }
            dialog != null
        })
        assertEquals("恭喜您注册成功，已自动为您赠送1小时会员时长！", shadowOf(dialog!!).message.toString())
        // Confirming the dialog is what moves on to MainActivity; nextStarted polls because that
        // start comes after the dialog.
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(MainActivity::class.java.name, Panel.nextStarted(login)?.component?.className)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertTrue(auth(login)!!.isNotEmpty())
        // expiredAt is in Unix seconds, so the current time is divided by 1000 before comparing;
        // the granted trial must end in the future.
        assertTrue(Panel.server.users.getValue(email).expiredAt!! > System.currentTimeMillis() / 1000)
    }

    @Test
    fun wrongPasswordIsRefused() {
        val email = Panel.newEmail()
        // account registers the address and logs it in once as device "test", so the later wrong
        // password is checked against a real account.
        Panel.account(email, "password1")
        val login = submit(email, "password2")
        assertTrue(Panel.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(auth(login))
    }

    @Test
    fun deviceLimitMessageIsShownAsIs() {
        val email = Panel.newEmail()
        Panel.account(email, "password1")
        // After account() the user already holds device "test"; adding a second device makes two,
        // so the app's own login is refused with the server's two-device message.
        Panel.server.users.getValue(email).devices += "other-phone"
        val login = submit(email, "password1")
        assertTrue(Panel.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("该账号已绑定2台设备，请在已绑定的设备上解绑后再登录", ShadowToast.getTextOfLatestToast())
        // A refused login must not save auth_data.
        assertNull(auth(login))
    }
}
