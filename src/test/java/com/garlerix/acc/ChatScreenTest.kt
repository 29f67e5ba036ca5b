/*
 * Drives AgentScreen for one fixed agent inside a bare ComponentActivity with its own
 * AccountViewModel, through ScreenDriver. open builds the screen, send types into the first text
 * field and presses send, and messages reads the agent's stored conversation from the view model.
 * That way assertions check both what is shown and what was recorded. Replies stream from
 * StubServer and are awaited with settle; attachments go through the activity-result flow and
 * voice input through the shadow speech recognizer.
 */
package com.garlerix.acc

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.main.AccountViewModel
import app.ui.AgentScreen
import com.garlerix.acc.data.AgentConfig
import com.garlerix.acc.data.Api
import com.garlerix.acc.data.runApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast
import java.io.InputStream

/** The chat with an agent through AgentScreen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    /**
     * Its greeting and its single suggestion are the texts the tests look for when the screen
     * first shows.
     */
    private val agent = AgentConfig("assistant", "万能助手", "🤖", greeting = "你好，我是万能助手。", suggestions = listOf("你好"))
    private lateinit var app: AccountViewModel
    private lateinit var activity: ComponentActivity

    /**
     * Touches StubServer.garlerix before the screen talks to the backend. Each call builds a fresh
     * activity and view model, so tests share no chat state. A non-null prompt is handed to
     * AgentScreen as the opening message.
     */
    private fun open(prompt: String? = null): ScreenDriver {
        StubServer.garlerix
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        app = AccountViewModel()
        activity.setContent { GarleRixTheme { AgentScreen(agent, app, prompt) {} } }
        return ScreenDriver(activity).also { it.idle() }
    }

    private fun ScreenDriver.send(text: String) {
        type(0, text)
        click("发送")
    }

    /**
     * Throws if the view model holds no session for this agent yet.
     */
    private fun messages() = app.sessions[agent.id]!!.messages

    @Test
    fun sendingStreamsTheReplyThenShowsSuggestionsAndABlankMessageSendsNothing() {
        val screen = open()
        assertTrue(screen.shows("你好，我是万能助手。"))
        // A whitespace-only message must add nothing, so the stored conversation is still empty.
        screen.send("   ")
        assertTrue(messages().isEmpty())
        screen.send("周末去哪玩")
        screen.settle("the streamed reply") { screen.shows("关于「周末去哪玩」：这是 assistant 的回答。") }
        screen.settle("the suggestions") { screen.shows("再详细说说「周末去哪玩」") }
        assertEquals(listOf("user", "assistant"), messages().map { it.role })
    }

    @Test
    fun theOpeningPromptIsSentOnceAndRegenerateAndRewriteWorkOnTheLastExchange() {
        val screen = open(prompt = "写条朋友圈")
        // Also waiting for the regenerate button makes sure the stream has finished, not just
        // begun.
        screen.settle("the reply to the prompt") { screen.shows("关于「写条朋友圈」：这是 assistant 的回答。") && screen.shows("重新生成") }
        screen.click("重新生成")
        // Regenerating replaces the last reply, so the count stays at 2 and the opening prompt is
        // not sent a second time.
        screen.settle("the regenerated reply") { messages().size == 2 && messages()[1].content.endsWith("回答。") && screen.shows("重新生成") }
        assertEquals(listOf("user", "assistant"), messages().map { it.role })
        assertEquals("写条朋友圈", messages()[0].content)
        screen.click("润色")
        // Polishing appends a third message rather than replacing the reply.
        screen.settle("the polished reply") { messages().size == 3 && messages()[2].content.endsWith("回答。") }
        assertTrue(messages()[2].content.contains("润色改写"))
    }

    @Test
    fun aSignedInUserWithNoFreeChatsLeftSeesTheServersMessage() {
        val screen = open()
        // The account is registered and made current after the screen is open, and setTokenNow
        // puts its token in use at once. Setting its text quota to zero on the server makes the
        // next send fail with the server's message.
        val r = runBlocking { runApi { Api.service.register(mapOf("email" to "c${System.nanoTime()}@mail.test", "password" to "secret123")) }.getOrThrow() }
        runBlocking { Api.session.save(r.token, r.email) }
        Api.setTokenNow(r.token)
        StubServer.garlerix.users.getValue(r.email).text = 0
        screen.send("你好")
        screen.settle("the quota message") { screen.shows("❌ 今日额度已用完") }
    }

    @Test
    fun copyPutsTheReplyWithItsAiLabelOnTheClipboard() {
        val screen = open()
        screen.send("你好")
        screen.settle("the reply") { screen.shows("复制") }
        screen.click("复制")
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The copied text is the reply followed by the AI label line, and the clip description
        // carries AIGC_Label set to 1.
        assertEquals("关于「你好」：这是 assistant 的回答。\n（内容由AI生成）", clip.getItemAt(0).text)
        assertEquals("1", clip.description.extras.getString("AIGC_Label"))
    }

    @Test
    fun anAttachedFileIsAnalysedAndOneOver8MiBIsRefused() {
        val screen = open()
        attach(screen, "content://files/notes.txt", "第一行\n第二行".toByteArray().inputStream())
        // The UTF-8 text is 19 bytes: six CJK characters at 3 bytes each plus one newline, in 2
        // lines.
        screen.settle("the analysis") { screen.shows("「file」共 19 字节，2 行。") }
        // A 64 MiB stream is over the 8 MB limit. Bytes still available afterwards show the
        // refusal came before the whole stream was read, and the conversation keeps only the first
        // exchange.
        val video = ByteArray(64 * 1024 * 1024).inputStream()
        attach(screen, "content://files/big.mp4", video)
        screen.settle("the refusal") { ShadowToast.getTextOfLatestToast() == "文件超过 8MB" }
        assertTrue("a file over 8 MiB is refused before it is read whole", video.available() > 0)
        assertEquals(listOf("user", "assistant"), messages().map { it.role })
    }

    /**
     * Registers the stream for the URI with the shadow content resolver and presses the paperclip.
     * It then answers the picker the screen started with RESULT_OK and that URI, and idles so the
     * screen reads the file.
     */
    private fun attach(screen: ScreenDriver, uri: String, stream: InputStream) {
        shadowOf(activity.contentResolver).registerInputStream(Uri.parse(uri), stream)
        screen.click("📎")
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
        screen.idle()
    }

    @Test
    fun voiceInputFillsTheInputWithTheRecognisedText() {
        val screen = open()
        screen.click("🎤")
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        // results_recognition is the key SpeechRecognizer uses for its result list; once a result
        // arrives, the listening indicator must be gone.
        shadowOf(recognizer).triggerOnResults(Bundle().apply { putStringArrayList("results_recognition", arrayListOf("明天天气怎么样")) })
        screen.idle()
        assertTrue(screen.shows("明天天气怎么样"))
        assertFalse(screen.shows("聆听中"))
    }
}
