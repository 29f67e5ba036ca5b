package com.belvetec.ang

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.belvetec.ang.handler.MmkvManager
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.ui.MainActivity
import com.belvetec.ang.util.ApiHost
import com.belvetec.ang.util.MyUrlSaver
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.PanelServer
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** One panel stand-in for the test JVM; the domain-list setting points at it. */
object Panel {
    /**
     * Started on first use and kept for the whole JVM, so users, orders and gatewayDown carry over
     * between tests.
     */
    val server: PanelServer by lazy { PanelServer().start() }
    private val seq = AtomicInteger()
    private val http = OkHttpClient()

    fun use(): PanelServer = server.also { ApiHost.source = it.baseUrl }

    /** Points the client at the stand-in as the splash does, with no node or tunnel left over. */
    fun ready(): PanelServer {
        val ctx = RuntimeEnvironment.getApplication()
        use()
        // check throws IllegalStateException if the domain list cannot be fetched, stopping setup
        // before any screen opens.
        check(MyUrlSaver.fetchAndSaveStrict(ctx, 0))
        ApiHost.mbBase(ctx)
        ApiHost.payBase(ctx)
        MmkvManager.clearUserInfo()
        // Only stops the service when a tunnel is actually running.
        V2RayServiceManager.runningGuid?.let { V2RayServiceManager.stopVService(ctx) }
        return server
    }

    fun newEmail() = "user${System.nanoTime() % 1_000_000}x${seq.incrementAndGet()}@example.com"

    /** Registers [email] on the stand-in and logs it in once from the device "test". */
    fun account(email: String = newEmail(), password: String = "password1"): String {
        post("/passport/auth/register", mapOf("email" to email, "password" to password, "device_id" to "test"))
        return email.also { login(it, password) }
    }

    /** Registers [email] on the stand-in and saves a login for it, as LoginActivity would. */
    fun loggedIn(email: String = newEmail(), password: String = "password1"): String {
        // account already logged in once; this second login supplies the token and auth_data saved
        // below.
        account(email, password)
        val data = login(email, password)
        RuntimeEnvironment.getApplication().getSharedPreferences("v2board", Context.MODE_PRIVATE).edit()
            .putString("token", data.get("token").asString)
            .putString("auth_data", data.get("auth_data").asString)
            .commit()
        return email
    }

    private fun login(email: String, password: String) =
        JsonParser.parseString(post("/passport/auth/login",
            mapOf("email" to email, "password" to password, "device_id" to "test"))).asJsonObject.getAsJsonObject("data")

    /** Opens the home screen and waits until it has loaded the account and the nodes. */
    fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sp = main.getSharedPreferences("v2board", Context.MODE_PRIVATE)
        // The home screen loads the account and nodes asynchronously; check fails setup if they do
        // not arrive within the timeout.
        check(idleUntil { sp.contains("user_email") && sp.contains("user_plan_name") && MmkvManager.decodeAllServers().isNotEmpty() })
        return main
    }

    private fun post(path: String, body: Map<String, Any>): String {
        val req = Request.Builder().url(server.baseUrl + "/api/v1" + path)
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
        // execute blocks this thread; use closes the response after the body is read.
        return http.newCall(req).execute().use { it.body!!.string() }
    }

    /** Runs the main looper (its clock in small steps) until [done] holds; network callbacks arrive from OkHttp's threads. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // idleFor advances the looper clock 50ms so delayed posts run; the sleep gives OkHttp
            // threads time to post their callbacks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Waits for [activity] to start another activity and returns that intent, or null. */
    fun nextStarted(activity: Activity, timeoutMs: Long = 10_000): Intent? {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in next the moment it
        // appears.
        idleUntil(timeoutMs) { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }
}
