/*
 * Checks that the app starts under Robolectric. The application must be a GarleRixApp, and
 * MainActivity's content root must hold a ComposeView that has a composition, which means its
 * content was set and composed without failing.
 */
package com.garlerix.acc

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GarleRixStartTest {
    @Test
    fun mainActivityComposesThemeAndHost() {
        StubServer.garlerix
        assertTrue(RuntimeEnvironment.getApplication() is GarleRixApp)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        assertTrue(content is ComposeView && content.hasComposition)
    }
}
