/*
 * Exercises the Home tab of the full app through ScreenDriver: category chips that filter the
 * agent grid, quick prompts, the daily quote, feature cards, recent chats, inspirations and
 * personality tests. Every test starts from ScreenDriver.resetApp and launches with privacy
 * consent agreed. It then moves by visible text and waits with settle after each tap, since loads
 * and replies arrive asynchronously. hostViewModel reaches the activity's AccountViewModel so a
 * test can read a result or change the config.
 */
package com.garlerix.acc

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.home.BentoItem
import app.jalvilin.Quotes
import app.main.AccountViewModel
import com.garlerix.acc.data.AgentConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.GarleRixServer
import java.util.Calendar

/** The home tab with its feature cards and inspirations, the chats and the personality test it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Before
    fun fresh() = ScreenDriver.resetApp()

    @After
    fun close() = ScreenDriver.closeAll()

    /** Launches the app and agrees to the privacy consent: the host shows its Home tab. */
    private fun openHome(): ScreenDriver {
        val screen = ScreenDriver.launchAgreed()
        screen.settle("the agent grid") { screen.shows("朋友圈文案") }
        return screen
    }

    @Test
    fun theGridShowsTheSelectedCategorysAgentsAndATapOpensThatChat() {
        val screen = openHome()
        assertTrue(screen.shows("新用户注册送 20 积分"))
        // The default category leaves out the roleplay agent, which only appears after choosing
        // the roleplay chip.
        assertFalse(screen.shows("万能助手"))
        screen.click("🎭 角色创作")
        screen.settle("the roleplay agents") { screen.shows("万能助手") }
        assertFalse(screen.shows("朋友圈文案"))
        screen.click("万能助手")
        screen.settle("the chat") { screen.shows("你好，我是万能助手。") }
        screen.click("返回")
        // Either text proves the home tab is back, whether or not recent chats are listed yet.
        screen.settle("the home screen") { screen.shows("最近对话") || screen.shows("写条朋友圈") }
        screen.click("🎨 图片")
        screen.settle("the image agent") { screen.shows("AI 绘画") }
        screen.click("AI 绘画")
        // The image agent's tile opens no chat: it switches to the Workshop tab, which becomes
        // selected and no longer shows the home grid.
        screen.settle("the Workshop tab") { screen.selected("创作") && !screen.shows("写条朋友圈") }
    }

    @Test
    fun aQuickPromptOpensItsAgentsChatWithItsPromptSent() {
        val screen = openHome()
        screen.click("润色一段话")
        // The reply quotes the full prompt that the quick action sent to the copy agent.
        screen.settle("the prompt's reply") { screen.shows("关于「帮我把这段话润色得更有感染力，我这就发给你」：这是 copy 的回答。") }
        screen.click("返回")
        screen.settle("the home screen") { screen.shows("写个小红书") }
        screen.click("写个小红书")
        screen.settle("the rednote chat") { screen.shows("你好，我是小红书文案。") }
    }

    @Test
    fun theDailyQuoteOpensTheCopyChatWithTheQuoteToExpand() {
        val screen = openHome()
        // Picks the quote by day of year modulo the list size: day 45 with 30 quotes gives index
        // 15.
        val quote = Quotes.quotes[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % Quotes.quotes.size]
        screen.settle("the daily quote") { screen.shows(quote) }
        screen.click(quote)
        screen.settle("the expanded quote") { screen.shows("围绕这句话「$quote」帮我扩写") }
    }

    @Test
    fun recentChatsListTheConversationsNewestFirst() {
        val screen = openHome()
        screen.click("🎭 角色创作")
        screen.settle("the roleplay agents") { screen.shows("万能助手") }
        screen.click("万能助手")
        screen.settle("the chat") { screen.shows("你好，我是万能助手。") }
        screen.type(0, "我是谁")
        screen.click("发送")
        screen.settle("the reply") { screen.shows("这是 assistant 的回答。") }
        screen.click("返回")
        screen.settle("the home screen") { screen.shows("写条朋友圈") }
        screen.click("写条朋友圈")
        screen.settle("the copy chat") { screen.shows("你好，我是朋友圈文案。") }
        screen.type(0, "周末")
        screen.click("发送")
        screen.settle("the reply") { screen.shows("这是 copy 的回答。") }
        screen.click("返回")
        screen.settle("the recent chats") { screen.shows("最近对话") }
        val texts = screen.texts()
        // Newest first means the later chat's text comes before the earlier one. If it were
        // missing, indexOf gives -1 and the range check fails.
        assertTrue(texts.indexOf("周末") in 0 until texts.indexOf("我是谁"))
    }

    @Test
    fun aFeatureCardOpensItsAgentsChatOrTheWorkshop() {
        val screen = openHome()
        screen.click("口播 · 带货 · 探店")
        screen.settle("the script chat") { screen.shows("你好，我是短视频脚本。") }
        screen.click("返回")
        screen.settle("the home screen") { screen.shows("一句话成图") }
        screen.click("一句话成图")
        screen.settle("the Workshop tab") { screen.selected("创作") && !screen.shows("一句话成图") }
    }

    @Test
    fun aTileWithoutAnIconHashesAsItsEqualDoes() {
        // The same lambda instance goes into both tiles, because two separate lambdas would not
        // compare equal. With a null icon, equal tiles must also hash alike for the set lookup to
        // succeed.
        val action = {}
        val tile = BentoItem(null, "画一张图", "一句话成图", 0L, 0L, 0L, action)
        assertTrue(BentoItem(null, "画一张图", "一句话成图", 0L, 0L, 0L, action) in hashSetOf(tile))
    }

    @Test
    fun aPickFromTheInspirationsFillsTheInput() {
        val screen = openHome()
        // Only image entries from the server's inspiration list are candidates, and whichever of
        // them shows first is picked.
        val picks = GarleRixServer.INSPO.filter { it["kind"] == "image" }.map { it["zh"]!! }
        screen.settle("the inspirations") { picks.any(screen::shows) }
        val pick = picks.first(screen::shows)
        screen.click(pick)
        // Two matches: the pick in the list and the same text now in the input.
        screen.settle("the pick in the input") { screen.texts().count { it == pick } == 2 }
    }

    /**
     * Fetches the AccountViewModel scoped to the host activity.
     */
    private fun hostViewModel(screen: ScreenDriver) = ViewModelProvider(screen.activity as ComponentActivity)[AccountViewModel::class.java]

    @Test
    fun aPersonalityTestScoresTheAnswersAndItsResultOpensTheCopyChatWithTheSummary() {
        val screen = openHome()
        screen.click("🧪 人格测试")
        screen.settle("the personality agents") { screen.shows("MBTI 测试") }
        screen.click("MBTI 测试")
        screen.settle("the questions") { screen.shows("走到哪算哪") }
        // These four answers, one per question, score as ENTP.
        listOf("约朋友聚会", "背后的可能和联想", "逻辑和利弊", "走到哪算哪").forEach { screen.click(it) }
        screen.settle("the result") { screen.shows("外向 · 直觉 · 思考 · 感知") }
        assertEquals("ENTP", hostViewModel(screen).personalityResult.value["name"])
        screen.click("获取成长建议")
        screen.settle("the copy chat's reply") { screen.shows("这是 copy 的回答。") }
        // The summary sent to the copy chat starts with the fixed request text, followed by the
        // type and its four traits.
        assertTrue(screen.shows("我刚做完人格测试，结果如下，请给我一些成长和行动建议：\n\n我的MBTI结果是 ENTP（外向 · 直觉 · 思考 · 感知）"))
    }

    @Test
    fun aTestTheBackendDoesNotKnowShowsWhyItCannotLoadAndBackReturnsHome() {
        val screen = openHome()
        val app = hostViewModel(screen)
        // Adds a test-type agent the backend has no questions for, so opening it must show the
        // load error instead of questions.
        app.config.value = app.config.value.run { copy(agents = agents + AgentConfig("zodiac", "星座测试", "✨", type = "test")) }
        screen.click("🎭 角色创作")
        screen.settle("the added agent") { screen.shows("星座测试") }
        screen.click("星座测试")
        screen.settle("the load failure") { screen.shows("题目加载失败：没有这个测试") }
        screen.click("返回")
        screen.settle("the home screen") { screen.shows("🧪 人格测试") }
    }
}
