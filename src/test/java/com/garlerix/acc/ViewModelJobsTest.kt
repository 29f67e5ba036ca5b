package com.garlerix.acc

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import android.content.Intent
import android.net.Uri
import android.util.Base64
import app.account2.PayOrderFlow
import app.account2.PosterLoaderTyped
import app.chat.AgentViewModel
import app.creation.CompletedState
import app.creation.FailedState
import app.creation.GeneratingState
import app.creation.GenerationViewModel
import app.jalvilin.LabelFileTask
import app.jalvilin.SaveFileCoroutine
import app.main.AccountViewModel
import app.main.ChatConversation
import app.main.ChatMessage
import app.main.KEY_UPDATE_CHECK_ENABLED
import app.main.updateCheck
import com.garlerix.acc.data.Api
import com.garlerix.acc.data.PaymentManager
import com.garlerix.acc.data.runApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** The jobs the view models run, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ViewModelJobsTest {
    private val server get() = StubServer.garlerix

    @Before
    fun start() {
        // Touching the server before each test sets the base URL before any view model makes its
        // first call.
        server
    }

    /** Runs the main looper (where view-model coroutines resume) until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        // Fifteen-second budget; on timeout, check throws IllegalStateException("timed out").
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    private fun signIn(): String = runBlocking {
        val email = "vm${System.nanoTime()}@mail.test"
        val r = runApi { Api.service.register(mapOf("email" to email, "password" to "secret123")) }.getOrThrow()
        Api.session.save(r.token, r.email)
        // The token is saved to the session and also set for calls right away, so the next request
        // is signed without waiting for the session to be read back.
        Api.setTokenNow(r.token)
        email
    }

    private fun storedConversations(app: AccountViewModel): String? = runBlocking {
        // Reads the data store's current value once; null means nothing is stored under the
        // conversations key.
        GarleRixApp.instance.dataStore.data.first()[app.conversationsStore]
    }

    @Test
    fun chatStreamsTheReplyIntoTheConversationAndFetchesSuggestions() {
        val app = AccountViewModel()
        waitUntil { app.findAgent("copy") != null }
        val chat = AgentViewModel(app.findAgent("copy")!!, app)
        chat.submit("周末去海边")
        waitUntil { !chat.loading.value && chat.suggestions.value.isNotEmpty() }

        val messages = app.sessions.getValue("copy").messages
        assertEquals(listOf("user", "assistant"), messages.map { it.role })
        assertEquals("关于「周末去海边」：这是 copy 的回答。", messages[1].content)
        assertNull(chat.error.value)
        assertEquals("再详细说说「周末去海边」", chat.suggestions.value.first())
    }

    @Test
    fun imageGenerationCompletesAndARefusedOneFailsWithTheServersMessage() {
        val images = GenerationViewModel(AccountViewModel())
        images.start("雪山下的小木屋", false)
        // Checked before the looper runs, so start must set the generating state synchronously.
        assertEquals(GeneratingState, images.state.value)
        waitUntil { images.state.value is CompletedState }
        val url = (images.state.value as CompletedState).url!!
        assertTrue(url.startsWith("/files/"))

        val email = signIn()
        server.users.getValue(email).apply { image = 0; points = 0 }
        val refused = GenerationViewModel(AccountViewModel())
        refused.start("水彩风格的橘猫", false)
        waitUntil { refused.state.value is FailedState }
        assertEquals("今日免费额度已用完，积分不足", (refused.state.value as FailedState).message)
    }

    @Test
    fun updateCheckOffersOnlyANewerVersion() {
        // No check is called before the first wait, so the view model must run the update check
        // when it is created; the setting is therefore stored before construction.
        runBlocking { GarleRixApp.instance.dataStore.edit { it[KEY_UPDATE_CHECK_ENABLED] = true } }
        server.latest = mapOf("version_code" to 22, "version_name" to "1.3.2", "url" to "https://app.example/a.apk", "notes" to "修复")
        val app = AccountViewModel()
        waitUntil { app.pendingUpdate.value != null }
        assertEquals("1.3.2", app.pendingUpdate.value.versionName)

        app.pendingUpdate.value = null
        server.latest = mapOf("version_code" to 21, "version_name" to "1.3.1", "url" to "https://app.example/a.apk")
        runBlocking { app.updateCheck() }
        assertNull(app.pendingUpdate.value)
        server.latest = null
        runBlocking { app.updateCheck() }
        assertNull(app.pendingUpdate.value)
    }

    @Test
    fun logoutClearsTheSessionAndTheConversations() {
        signIn()
        val app = AccountViewModel()
        app.sessions["copy"] = ChatConversation("copy").apply { messages.add(ChatMessage("user", "你好")) }
        // Conversations are written asynchronously, so the test waits until the stored text
        // contains the message.
        app.sync()
        waitUntil { storedConversations(app)?.contains("你好") == true }

        app.logout()
        // Logout finishes in the background; both the session and the stored conversations must be
        // gone.
        waitUntil { Api.session.session.value == null && storedConversations(app) == null }
        assertTrue(app.sessions.isEmpty())
    }

    @Test
    fun aPaymentOrderIsCreatedAndStaysUnpaid() {
        val email = signIn()
        val app = AccountViewModel()
        // A plain Activity is enough for the two activity arguments the flow takes.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loading = mutableStateOf(true)
        runBlocking { PayOrderFlow(activity, activity, "p6", mutableStateOf("alipay"), loading, mutableStateOf(false), app) }
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast())
        assertEquals(false, loading.value)

        // Orders of earlier tests stay in the shared map; matching on this test's unique e-mail
        // leaves exactly one.
        val order = server.payOrders.values.single { it.email == email }
        runBlocking {
            assertEquals("unpaid", runApi { Api.service.payOrderStatus(order.id) }.getOrThrow().status)
            assertEquals(false, PaymentManager.waitPaid(order.id, 2, 10))
            server.markPaid(order.id)
            assertEquals(true, PaymentManager.waitPaid(order.id, 2, 10))
            assertEquals(20 + 60, runApi { Api.service.quota() }.getOrThrow().points)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun savingAResultWritesTheAiLabelIntoTheFile() {
        val dir = File(GarleRixApp.instance.cacheDir, "share").apply { mkdirs() }
        val image = File(dir, "result.png")
        val blue = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        image.outputStream().use { blue.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The task returns the same file, so the label is written in place.
        assertEquals(image, LabelFileTask(image, null).invoke(null, null))

        val bytes = image.readBytes()
        val text = String(bytes, Charsets.ISO_8859_1)
        // ISO-8859-1 maps each byte to one character, so chunk types and keywords in the binary
        // PNG can be searched as text.
        assertTrue(text.contains("iTXtXML:com.adobe.xmp") && text.contains("iTXtAIGC"))
        assertTrue(String(bytes, Charsets.UTF_8).contains("\"Label\":\"1\""))
        val labeled = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(Color.BLUE, labeled.getPixel(5, 5))
        // The top-left pixel keeps the blue fill, while the pixel near the bottom-right corner of
        // the 200x120 image has changed.
        assertNotEquals(Color.BLUE, labeled.getPixel(186, 106))

        val clip = File(dir, "result.mp4")
        // A minimal MP4 of 24 bytes: a 16-byte ftyp box (size, type, brand "isom", minor version
        // 0x200) and an empty 8-byte mdat box.
        clip.writeBytes(byteArrayOf(0, 0, 0, 16) + "ftypisom".toByteArray() + byteArrayOf(0, 0, 2, 0) + byteArrayOf(0, 0, 0, 8) + "mdat".toByteArray())
        LabelFileTask(clip, null).invoke(null, null)
        val labeledClip = String(clip.readBytes(), Charsets.UTF_8)
        // Every original byte is ASCII, so character 24 is byte 24; the check expects a box of
        // type uuid to follow the original two boxes.
        assertTrue(labeledClip.substring(24).startsWith("uuid", 4) && labeledClip.contains("TC260:AIGC"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aResultIsSavedLabelledToTheGalleryAndThePosterIsSharedThroughTheFileProvider() {
        // Registers the fake media provider under the "media" authority, so gallery inserts land
        // in its rows.
        val media = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        signIn()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An unfilled 200x120 bitmap, so every pixel is transparent.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val saving = mutableStateOf(true)
        val sharing = mutableStateOf(true)
        // The save and the share run on the IO dispatcher, while waitUntil keeps the main looper
        // moving on the test thread.
        CoroutineScope(Dispatchers.IO).launch {
            SaveFileCoroutine(activity, "", Base64.encodeToString(png, Base64.NO_WRAP), saving).execute()
            PosterLoaderTyped(activity, sharing)
        }
        // Both flags start true; each job must clear its own flag when it ends.
        waitUntil { !saving.value && !sharing.value }
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        val (id, row) = media.rows.entries.single()
        // is_pending 0 shows that the gallery row was finished after the file was written.
        assertEquals("image/png" to 0, row.getAsString("mime_type") to row.getAsInteger("is_pending"))
        assertTrue(String(media.file(id).readBytes(), Charsets.ISO_8859_1).contains("iTXtAIGC"))

        // Reading nextStartedActivity takes the recorded intent off Robolectric's queue.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared image must go out through the FileProvider's authority, wrapped in a chooser.
        assertEquals(Intent.ACTION_SEND to "content://com.belvetec.ang.fileprovider", send.action to "${uri.scheme}://${uri.authority}")
        // The uri has to resolve through the content resolver and decode as an image.
        assertNotNull(activity.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) })
    }
}
