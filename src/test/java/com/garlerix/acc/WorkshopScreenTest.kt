package com.garlerix.acc

import android.content.Intent
import androidx.media3.ui.PlayerView
import app.jalvilin.Quotes
import com.garlerix.acc.data.Api
import com.garlerix.acc.data.runApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.MediaStoreProvider
import java.util.Calendar

/** The host's Workshop tab: image and video generation, inspiration, save and share. */
@RunWith(RobolectricTestRunner::class)
class WorkshopScreenTest {
    @Before
    fun fresh() = ScreenDriver.resetApp()

    /**
     * Destroys the launched activities so queued main-thread work does not carry into the next
     * test.
     */
    @After
    fun close() = ScreenDriver.closeAll()

    /** Launches the app, agrees to the privacy consent and opens the Workshop tab. */
    private fun openWorkshop(): ScreenDriver {
        val screen = ScreenDriver.launchAgreed()
        screen.click("创作")
        // settle rather than waitFor, because the tab switch only shows after frames that need the
        // looper clock to move.
        screen.settle("the workshop") { screen.shows("创作工坊.") }
        return screen
    }

    /** Signs a new user in and leaves them [image] free images and [points] points. */
    private fun signIn(image: Int, points: Int) {
        StubServer.garlerix
        val r = runBlocking { runApi { Api.service.register(mapOf("email" to "w${System.nanoTime()}@mail.test", "password" to "secret123")) }.getOrThrow() }
        StubServer.garlerix.users.getValue(r.email).apply { this.image = image; this.points = points }
        runBlocking { Api.session.save(r.token, r.email) }
        Api.setTokenNow(r.token)
    }

    private fun generate(screen: ScreenDriver, prompt: String, done: String) {
        // Index 0 is the first text field in tree order, which these tests use as the prompt
        // field.
        screen.type(0, prompt)
        screen.click("开始创作")
        screen.settle("the result") { screen.shows(done) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anImageIsGeneratedAndSavedLabelledToTheGalleryOrShared() {
        // The provider must be registered before the save, so the insert has a target.
        val media = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val screen = openWorkshop()
        generate(screen, "一只橘猫", "作品完成")
        screen.click("保存图片")
        // The save finishes off the main thread, so the test waits until both the gallery row and
        // the toast exist.
        screen.waitFor("the picture in the gallery") { media.rows.isNotEmpty() && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        assertTrue(String(media.file(media.rows.keys.single()).readBytes(), Charsets.ISO_8859_1).contains("iTXtAIGC"))

        screen.click("分享")
        screen.waitFor("the share chooser") { shadowOf(screen.activity).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen.activity).nextStartedActivity.action)
    }

    @Test
    fun aVideoResultShowsThePlayer() {
        val screen = openWorkshop()
        screen.click("AI 视频")
        screen.settle("the video panel") { screen.shows("生成视频") }
        screen.type(0, "海浪")
        screen.click("生成视频")
        screen.settle("the video result") { screen.shows("视频出炉") }
        // Walks the Android view tree one level at a time: each step lists the children of the
        // previous level, and an empty level ends the sequence. The player is a View, not a
        // semantics node, so ScreenDriver cannot find it.
        assertTrue(generateSequence(listOf(screen.activity.window.decorView)) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().any { it is PlayerView })
    }

    @Test
    fun aBlankPromptCannotBeSubmitted() {
        val screen = openWorkshop()
        val tasks = StubServer.garlerix.taskCount()
        screen.type(0, "   ")
        screen.click("开始创作")
        screen.idle()
        assertEquals(tasks, StubServer.garlerix.taskCount())
        assertFalse(screen.shows("正在提交"))
    }

    @Test
    fun outOfQuotaShowsTheRechargeCardAndARefusalTheFailedCard() {
        signIn(image = 0, points = 0)
        val screen = openWorkshop()
        screen.settle("the recharge card") { screen.shows("今日免费额度已用完") }
        screen.type(0, "一只橘猫")
        screen.click("开始创作")
        // shows matches substrings, so both the recharge text and the refusal message are found
        // inside the longer texts.
        screen.settle("the failed card") { screen.shows("积分不足") && screen.shows("重试") }
        screen.click("去充值")
        // selected checks that the tab showing "我的" is the selected node, that is, the route moved
        // to that tab.
        screen.settle("the recharge route") { screen.selected("我的") && screen.shows("支付宝") }
    }

    @Test
    fun anInspirationPickAndTheDailyQuoteFillThePrompt() {
        val screen = openWorkshop()
        screen.settle("the inspirations") { screen.shows("雨夜霓虹街道，电影感") }
        // shows matches substrings, but `in texts()` needs a text equal to the whole string;
        // before the pick no text equals the inspiration.
        assertFalse("雨夜霓虹街道，电影感" in screen.texts())
        screen.click("雨夜霓虹街道，电影感")
        assertEquals("已填入灵感，点下方按钮生成 ✨", ShadowToast.getTextOfLatestToast())
        // After the pick some text equals the inspiration exactly, for example the prompt field's
        // editable text.
        screen.settle("the picked prompt") { "雨夜霓虹街道，电影感" in screen.texts() }
        // The test expects the day of the year modulo the number of quotes; for example, day 45
        // with 30 quotes gives index 15.
        val quote = Quotes.quotes[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % Quotes.quotes.size]
        screen.click("用它创作")
        screen.settle("the quote as the prompt") { quote in screen.texts() }
    }
}
