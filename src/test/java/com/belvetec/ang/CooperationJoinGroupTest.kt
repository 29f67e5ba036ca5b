/*
 * Drives the cooperation and join-group screens under Robolectric against the shared test panel
 * server. submitMail sets up a fresh CooperationActivity, types an address and presses submit. The
 * server answers on OkHttp threads, so the tests poll the main looper through Panel.idleUntil
 * until a showing dialog carries the expected title. Panel.ready and then Panel.loggedIn must run
 * first, so that the client points at the server and holds a saved login. The QR test checks a
 * different path: it registers a MediaStore provider under the "media" authority and checks the
 * one row and image file that the save button writes.
 */
package com.belvetec.ang

import android.graphics.BitmapFactory
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belvetec.ang.ui.CooperationActivity
import com.belvetec.ang.ui.JoinGroupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.MediaStoreProvider

@RunWith(RobolectricTestRunner::class)
class CooperationJoinGroupTest {
    private fun submitMail(mail: String): CooperationActivity {
        // setup() runs create, start and resume, so the views below exist before the text is set
        // and the click is made.
        val coop = Robolectric.buildActivity(CooperationActivity::class.java).setup().get()
        coop.findViewById<EditText>(R.id.et_email).setText(mail)
        coop.findViewById<View>(R.id.btn_submit).performClick()
        return coop
    }

    /**
     * Yields null while no dialog exists, after it is dismissed, or when it has no tvTitle view,
     * so a polling caller simply keeps waiting.
     */
    private fun latestTitle(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvTitle)?.text?.toString()

    @Test
    fun mailIsStoredAndScreenSaysSo() {
        Panel.ready()
        Panel.loggedIn()
        submitMail("partner@example.com")
        assertTrue(Panel.idleUntil { latestTitle() == "提交成功" })
        // The server records each submission as a pair of the address and "0", so this checks the
        // exact pair rather than the address alone.
        assertTrue(Panel.server.mails.contains("partner@example.com" to "0"))
    }

    @Test
    fun replyThatIsNotJsonDoesNotCrash() {
        val panel = Panel.ready()
        Panel.loggedIn()
        // Panel.server is one lazy instance shared by every test in the JVM, so the flag is reset
        // in finally even when an assertion fails.
        panel.gatewayDown = true
        try {
            val coop = submitMail("partner2@example.com")
            assertTrue(Panel.idleUntil { latestTitle() == "提示" })
            // A failed reply must leave the screen open, with its submit button enabled for
            // another attempt.
            assertFalse(coop.isFinishing)
            assertTrue(coop.findViewById<View>(R.id.btn_submit).isEnabled)
        } finally {
            panel.gatewayDown = false
        }
    }

    @Test
    fun qrImageIsSavedAsPicture() {
        // Installs MediaStoreProvider under the "media" authority, so the activity's MediaStore
        // inserts land in its in-memory rows.
        val media = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val join = Robolectric.buildActivity(JoinGroupActivity::class.java).setup().get()
        join.findViewById<View>(R.id.btn_save_qr).performClick()
        assertEquals("二维码已保存到相册 🎉", ShadowToast.getTextOfLatestToast())
        // single() fails unless exactly one row was inserted.
        val (id, row) = media.rows.entries.single()
        // Pairing both values makes a failure report both together; is_pending 0 means the picture
        // was published, not left pending.
        assertEquals("Pictures/DZVPN" to 0, row.getAsString("relative_path") to row.getAsInteger("is_pending"))
        assertTrue(row.getAsString("_display_name").endsWith(".png"))
        // decodeFile returns null when the written file is missing or not a decodable image.
        assertNotNull(BitmapFactory.decodeFile(media.file(id).path))
    }
}
