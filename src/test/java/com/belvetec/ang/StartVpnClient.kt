/*
 * Runs the client end to end for a person at the console. It launches SplashActivity against the
 * test panel, follows the intent it sends to a rebuilt MainActivity, and lets the looper run for
 * about a second. It then walks the view tree to print every visible text and renders the decor
 * view into a PNG. Native graphics mode is what makes the drawing produce real pixels instead of
 * an empty bitmap.
 */
package com.belvetec.ang

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvetec.ang.ui.MainActivity
import com.belvetec.ang.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The VPN client's start command (README): starts the panel stand-in, launches SplashActivity,
 * follows it to MainActivity, prints the texts on screen and saves target/vpn-client.png.
 * mvn -B test -Dtest=StartVpnClient -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartVpnClient {
    @Test
    fun start() {
        // Only the domain source is set, so no login is saved and the splash runs its own fetch.
        val panel = Panel.use()
        println("panel stand-in: ${panel.baseUrl}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = Panel.nextStarted(splash)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // A condition that is never true makes idleUntil simply run the looper for about one
        // second, letting network replies fill the screen; its false result is ignored.
        Panel.idleUntil(1_000) { false }
        val root = main.window.decorView
        val texts = mutableListOf<String>()
        // Visits views depth-first in child order, keeping only shown TextViews whose text is not
        // blank.
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        println("MainActivity shows:")
        texts.forEach { println("  $it") }
        // The bitmap takes the decor view's laid-out size, and ARGB_8888 keeps full colour and
        // alpha.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path resolves against the working directory of the test run.
        val out = File("target/vpn-client.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath} (${root.width}x${root.height})")
    }
}
