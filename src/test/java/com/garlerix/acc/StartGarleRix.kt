package com.garlerix.acc

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The README's start command for GarleRix (not a test: plain `mvn test` skips it): starts the
 * backend stand-in, launches MainActivity, prints the texts on screen and saves target/garlerix.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartGarleRix {
    @Test
    fun start() {
        println("GarleRix backend stand-in: " + StubServer.garlerix.baseUrl)
        // Under NATIVE graphics, draw() below paints real pixels into the bitmap.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        ShadowLooper.idleMainLooper()
        println("On screen:")
        ScreenDriver(activity).texts().forEach { println("  $it") }
        val root = activity.window.decorView
        // createBitmap throws on a zero width or height, which a view that got no size would give.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/garlerix.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/garlerix.png")
    }
}
