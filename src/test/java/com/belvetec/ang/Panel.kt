package com.belvetec.ang

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.belvetec.ang.util.ApiHost
import org.robolectric.Shadows.shadowOf
import stubs.PanelServer

/** One panel stand-in for the test JVM; the domain-list setting points at it. */
object Panel {
    val server: PanelServer by lazy { PanelServer().start() }

    fun use(): PanelServer = server.also { ApiHost.source = it.baseUrl }

    /** Runs the main looper until [done] holds (network callbacks arrive from OkHttp's threads). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Waits for [activity] to start another activity and returns that intent, or null. */
    fun nextStarted(activity: Activity, timeoutMs: Long = 10_000): Intent? {
        var next: Intent? = null
        idleUntil(timeoutMs) { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }
}
