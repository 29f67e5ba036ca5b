package com.garlerix.acc

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartDialogsTest {
    @Before
    fun fresh() = ScreenDriver.resetApp()

    @After
    fun close() {
        StubServer.garlerix.latest = null
        ScreenDriver.closeAll()
    }

    @Test
    fun privacyAgreeIsRememberedAtTheNextStart() {
        ScreenDriver.launchAgreed()
        // No reset runs between the two launches, so the consent stored by the first launch is
        // still in the data store when the second one starts.
        val next = ScreenDriver.launch()
        next.waitFor("the tabs") { next.shows("我的") }
        assertFalse(next.shows("个人信息保护提示"))
    }

    @Test
    fun privacyDisagreeClosesTheApp() {
        val screen = ScreenDriver.launch()
        screen.waitFor("the privacy consent") { screen.shows("个人信息保护提示") }
        // click already idles the main looper, so finishing can be checked right after it.
        screen.click("不同意")
        assertTrue(screen.activity.isFinishing)
    }

    @Test
    fun updatePromptShowsANewerVersionAndSkipClearsIt() {
        StubServer.garlerix.latest = mapOf("version_code" to 22, "version_name" to "1.3.2",
            "url" to "${StubServer.garlerix.baseUrl}/download", "notes" to "修复登录问题")
        val screen = ScreenDriver.launchAgreed()
        screen.waitFor("the update prompt") { screen.shows("发现新版本 1.3.2") }
        assertTrue(screen.shows("修复登录问题"))
        screen.click("暂不更新")
        screen.waitFor("the prompt to go") { !screen.shows("发现新版本") }
    }
}
