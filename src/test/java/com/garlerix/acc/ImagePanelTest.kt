/*
 * Renders UiComponents.ImagePanel on its own with a PNG made at run time, follows it into its
 * full-screen preview, then saves and shares the picture. Saving goes through MediaStoreProvider
 * registered for the media authority, so the test can read back the stored row and file. Sharing
 * is read from the application's started activities. Native graphics mode gives real PNG encoding
 * and decoding of the 200 by 120 bitmap.
 */
package com.garlerix.acc

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.UiComponents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.MediaStoreProvider
import java.io.ByteArrayOutputStream

/** UiComponents.ImagePanel with a generated PNG, its full-screen preview and the preview's save and share. */
@RunWith(RobolectricTestRunner::class)
class ImagePanelTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theImageOpensItsPreviewWhoseSaveLabelsItIntoTheGalleryAndWhoseShareSendsIt() {
        val media = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The picture is passed as Base64 without line breaks, together with the description
            // the panel is then checked to expose.
            UiComponents.ImagePanel(null, Base64.encodeToString(png, Base64.NO_WRAP), "海报", Modifier.size(200.dp), currentComposer, 0)
        }
        val screen = ScreenDriver(activity).also { it.idle() }
        assertTrue(screen.descriptions().contains("海报") && screen.shows("AI生成"))

        screen.click("AI生成")
        assertTrue(screen.shows("内容由AI生成") && screen.shows("分享"))
        screen.click("保存相册")
        // Saving runs asynchronously, so the test waits for both the stored row and a toast.
        screen.waitFor("the picture in the gallery") { media.rows.isNotEmpty() && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        val (id, row) = media.rows.entries.single()
        assertEquals("image/png", row.getAsString("mime_type"))
        // Reading the bytes as ISO-8859-1 keeps one char per byte, so the PNG's iTXt chunk type
        // followed by the AIGC keyword can be found with a plain string search.
        assertTrue(String(media.file(id).readBytes(), Charsets.ISO_8859_1).contains("iTXtAIGC"))

        // The preview hands the application context on, so the chooser must start in a new task.
        val app = shadowOf(activity.application)
        screen.click("\u2197 分享")
        screen.waitFor("the share chooser") { app.peekNextStartedActivity() != null }
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps a send intent whose stream extra must be a content URI.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val picture = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", picture.scheme)
        val shared = activity.contentResolver.openInputStream(picture)!!.use { BitmapFactory.decodeStream(it) }
        // Decoding the shared URI back to 200 by 120 shows the same picture was shared.
        assertEquals(200 to 120, shared.width to shared.height)
    }
}
