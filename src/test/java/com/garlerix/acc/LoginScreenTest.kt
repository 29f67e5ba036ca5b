/*
 * Drives the login screen that the profile tab shows while no one is logged in: sending an SMS
 * code with its checks and countdown, SMS login, email registration and login, and a server error.
 * openLogin launches with privacy consent agreed and opens the profile tab. clickBefore on the
 * agreement text ticks the consent that sending and logging in require. loggedIn waits until
 * Api.session holds the expected email and the login screen has gone.
 */
package com.garlerix.acc

import com.garlerix.acc.data.Api
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login screen as the profile tab shows it while nobody is logged in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @Before
    fun fresh() = ScreenDriver.resetApp()

    @After
    fun close() = ScreenDriver.closeAll()

    private val agreement = "已阅读并同意"

    private fun openLogin(): ScreenDriver {
        val screen = ScreenDriver.launchAgreed()
        screen.click("我的")
        screen.waitFor("the login screen") { screen.shows("手机号登录") }
        return screen
    }

    private fun ScreenDriver.loggedIn(email: String) {
        waitFor("the session") { Api.session.session.value?.email == email }
        waitFor("the login screen to go") { !shows("手机号登录") }
    }

    @Test
    fun sendCodeFillsTheCodeAndStartsTheCountdown() {
        val screen = openLogin()
        screen.type(0, "13800138000")
        screen.clickBefore(agreement)
        screen.click("获取验证码")
        screen.waitFor("the countdown") { screen.texts().any { it.endsWith("s 后重发") } }
        // The code is filled in by itself: some text on screen is exactly six digits.
        assertTrue(screen.texts().any { it.matches(Regex("\\d{6}")) })
    }

    @Test
    fun sendCodeChecksTheAgreementAndThePhone() {
        val screen = openLogin()
        screen.type(0, "13800138000")
        screen.click("获取验证码")
        assertTrue(screen.shows("请先勾选同意《用户协议》和《隐私政策》"))
        screen.clickBefore(agreement)
        // Seven digits is not a valid phone number, so no code is sent and no countdown starts.
        screen.type(0, "1380013")
        screen.click("获取验证码")
        assertTrue(screen.shows("请输入正确的手机号"))
        assertFalse(screen.shows("s 后重发"))
    }

    @Test
    fun smsLoginLogsInAndLeavesTheLoginScreen() {
        val screen = openLogin()
        screen.type(0, "13900139000")
        screen.clickBefore(agreement)
        screen.click("获取验证码")
        screen.waitFor("the code") { screen.texts().any { it.matches(Regex("\\d{6}")) } }
        screen.click("登录 / 注册")
        // The phone number is stored as the session's email.
        screen.loggedIn("13900139000")
    }

    @Test
    fun passwordLoginAndRegisterLogIn() {
        val screen = openLogin()
        screen.click("邮箱注册")
        screen.type(0, "new@mail.example")
        screen.type(1, "secret123")
        screen.clickBefore(agreement)
        screen.click("注  册")
        screen.loggedIn("new@mail.example")

        // Clearing the session outside the UI must bring the login screen back by itself.
        kotlinx.coroutines.runBlocking { Api.session.clear() }
        screen.waitFor("the login screen") { screen.shows("手机号登录") }
        screen.click("邮箱登录")
        screen.type(0, "new@mail.example")
        screen.type(1, "secret123")
        screen.clickBefore(agreement)
        screen.click("登  录")
        screen.loggedIn("new@mail.example")
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val screen = openLogin()
        screen.click("邮箱登录")
        screen.type(0, "nobody@mail.example")
        screen.type(1, "wrongpass1")
        screen.clickBefore(agreement)
        screen.click("登  录")
        screen.waitFor("the error") { screen.shows("邮箱或密码错误") }
        // After the failure the login screen stays in place.
        assertTrue(screen.shows("手机号登录"))
    }
}
