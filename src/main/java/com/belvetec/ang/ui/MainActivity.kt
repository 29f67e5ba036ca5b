/*
 * Runs the home screen as a cycle of writes and redraws. onCreate wires the buttons, registers a
 * receiver for state broadcasts, applies any extras and starts the panel requests. Each request
 * stores its data in the v2board preferences or MmkvManager and then calls render, which rebuilds
 * the labels from those stores and from V2RayServiceManager. Extras from SelectCountryActivity may
 * first run a countdown that holds back the connected look, and onDestroy cancels pending
 * countdown posts and unregisters the receiver.
 */
package com.belvetec.ang.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.belvetec.ang.databinding.CustomActivityMainBinding
import com.belvetec.ang.dto.ProfileItem
import com.belvetec.ang.handler.MmkvManager
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.util.api
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Home screen: the connection state and the entries to every other screen. For a logged-in user
 * it loads from the panel what the other screens read: the account (user_email, created_at,
 * expired_at), the plan name, the server list and the latest app version.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: CustomActivityMainBinding
    private val client = OkHttpClient()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Seconds left in the connect countdown; render keeps the waves hidden while it is above zero.
     */
    private var countdown = 0

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only broadcasts whose key extra equals KEY_RUNNING cause a redraw; a missing extra
            // reads as 0 and is ignored.
            if (intent.getIntExtra("key", 0) == KEY_RUNNING) render()
        }
    }

    /**
     * Registered while the activity is constructed, as the Activity Result API requires before the
     * activity starts; a cancelled selection leaves the screen as it is.
     */
    private val selectServer = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) render()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivMenu.setOnClickListener { open(ProfileActivity::class.java) }
        binding.ivService.setOnClickListener { open(CustomerServiceActivity::class.java) }
        binding.llShopping.setOnClickListener {
            open(if (isLoggedIn()) ShoppingActivity::class.java else LoginActivity::class.java)
        }
        binding.llMore.setOnClickListener { open(HotAppActivity::class.java) }
        binding.bannerLayout.setOnClickListener { open(BannerActivity::class.java) }
        binding.cvBottom.setOnClickListener { open(SelectCountryActivity::class.java) }
        binding.llBottom.setOnClickListener { open(SelectCountryActivity::class.java) }
        binding.tvUserInfo.setOnClickListener {
            if (!isLoggedIn()) open(LoginActivity::class.java)
        }
        binding.rlOpn.setOnClickListener {
            // The connect button toggles. A running tunnel is stopped and the screen redrawn at
            // once; otherwise a server is picked first and the redraw waits for that result.
            if (V2RayServiceManager.isRunning) {
                V2RayServiceManager.stopVService(this)
                render()
            } else {
                selectServer.launch(
                    Intent(this, SelectCountryActivity::class.java).putExtra("expect_result", true)
                )
            }
        }

        ContextCompat.registerReceiver(
            this, stateReceiver, IntentFilter(ACTION), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        handleExtras(intent)
        loadFromPanel()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that later getIntent calls see the newest intent rather than the one that
        // created the activity.
        setIntent(intent)
        handleExtras(intent)
    }

    override fun onResume() {
        super.onResume()
        render()
    }

    override fun onDestroy() {
        // Drops queued tick posts so that none of them touch the views after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        unregisterReceiver(stateReceiver)
        super.onDestroy()
    }

    private fun open(cls: Class<*>) = startActivity(Intent(this, cls))

    private fun isLoggedIn(): Boolean {
        val sp = getSharedPreferences("v2board", MODE_PRIVATE)
        // Both the token and auth_data must be non-empty; MyUserActivity applies the same check.
        return !sp.getString("token", null).isNullOrEmpty() && !sp.getString("auth_data", null).isNullOrEmpty()
    }

    /** Back from SelectCountryActivity: a 3-2-1 countdown on the connect button, then the state. */
    private fun handleExtras(intent: Intent?) {
        if (intent == null || !intent.getBooleanExtra("from_select_country", false)) return
        intent.getStringExtra("selected_uuid")?.let { MmkvManager.setSelectServer(it) }
        if (intent.getBooleanExtra("trigger_321", false)) {
            // Cancels a countdown still running from an earlier intent; otherwise two tick chains
            // would decrement the same counter.
            handler.removeCallbacksAndMessages(null)
            countdown = 3
            tick()
        } else {
            render()
        }
    }

    private fun tick() {
        if (countdown > 0) {
            binding.tvCountdown.visibility = View.VISIBLE
            binding.tvCountdown.text = countdown.toString()
            // The counter is decremented before the next post. From 3 the label shows 3, 2 and 1
            // one second apart, and the fourth tick, seeing 0, hides it and redraws.
            countdown--
            handler.postDelayed({ tick() }, 1000)
        } else {
            binding.tvCountdown.visibility = View.GONE
            render()
        }
    }

    private fun render() {
        val sp = getSharedPreferences("v2board", MODE_PRIVATE)
        binding.tvUserInfo.text = if (isLoggedIn()) {
            val email = sp.getString("user_email", null) ?: "已登录"
            val plan = sp.getString("user_plan_name", null)
            val expiry = sp.getString("expired_at", null)
            // listOfNotNull drops a missing plan or expiry, so with only an e-mail the label is
            // just that address; the e-mail part never drops because it has a fallback.
            listOfNotNull(email, plan, expiry?.let { "到期：$it" }).joinToString(" · ")
        } else {
            "未登录，点击登录"
        }
        val running = V2RayServiceManager.isRunning
        // While connected, the label follows the running node; otherwise it follows the saved
        // selection. A uuid that is not in the stored list shows the no-node text.
        val guid = if (running) V2RayServiceManager.runningGuid else MmkvManager.getSelectServer()
        val node = MmkvManager.decodeAllServers().firstOrNull { it.uuid == guid }
        binding.tvVpnStatus.text = if (running) "已连接" else "未连接"
        binding.tvNetwork.text = node?.remarks ?: "未选择节点"
        binding.ivBrokenChain.visibility = if (running) View.GONE else View.VISIBLE
        val wave = if (running && countdown == 0) View.VISIBLE else View.INVISIBLE
        listOf(binding.wave1, binding.wave2, binding.wave3).forEach { it.visibility = wave }
    }

    /**
     * Panel reads: /guest/comm/config (android_version) for everyone; for a logged-in user
     * /user/info (email, created_at, expired_at), /user/getSubscribe (plan name) and
     * /user/server/fetch (the nodes).
     */
    private fun loadFromPanel() {
        get("/guest/comm/config", null) { data ->
            data.asJsonObject.get("android_version")?.takeIf { !it.isJsonNull }?.let {
                prefs().putString("android_version_remote", it.asString).apply()
            }
        }
        val auth = getSharedPreferences("v2board", MODE_PRIVATE).getString("auth_data", null)
        if (auth.isNullOrEmpty()) return
        get("/user/info", auth) { data ->
            val o = data.asJsonObject
            val edit = prefs()
            o.get("email")?.takeIf { !it.isJsonNull }?.let { edit.putString("user_email", it.asString) }
            o.get("created_at")?.takeIf { !it.isJsonNull }?.let { edit.putString("created_at", time(it.asLong)) }
            val expired = o.get("expired_at")
            // A null or absent expiry is stored as the permanent label; otherwise the seconds
            // value is formatted the same way as created_at.
            edit.putString("expired_at", if (expired == null || expired.isJsonNull) "永久" else time(expired.asLong))
            edit.apply()
        }
        get("/user/getSubscribe", auth) { data ->
            val plan = data.asJsonObject.get("plan")
            val name = if (plan != null && plan.isJsonObject) plan.asJsonObject.get("name")?.asString else null
            // The key is removed when no plan name arrives, so a previous plan does not linger.
            if (name != null) prefs().putString("user_plan_name", name).apply() else prefs().remove("user_plan_name").apply()
        }
        get("/user/server/fetch", auth) { data ->
            MmkvManager.encodeServerList(data.asJsonArray.map { it.asJsonObject.toProfile() })
        }
    }

    /**
     * Port falls back to 443 when absent or null; remarks and server stay null in that case.
     */
    private fun JsonObject.toProfile() = ProfileItem(
        uuid = get("id").asString,
        remarks = get("name")?.takeIf { !it.isJsonNull }?.asString,
        server = get("host")?.takeIf { !it.isJsonNull }?.asString,
        port = get("port")?.takeIf { !it.isJsonNull }?.asInt ?: 443
    )

    private fun prefs() = getSharedPreferences("v2board", MODE_PRIVATE).edit()

    private fun time(seconds: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(seconds * 1000))

    /** GET [path] on the panel; [onData] gets its "data" and runs on the UI thread, then the screen is redrawn. */
    private fun get(path: String, auth: String?, onData: (JsonElement) -> Unit) {
        // A URL that does not parse, such as one built while no host is known yet, ends the call
        // silently and onData never runs.
        val url = api(this, path).toHttpUrlOrNull() ?: return
        val builder = Request.Builder().url(url).header("User-Agent", "vpn-android")
        if (auth != null) builder.header("Authorization", auth)
        client.newCall(builder.get().build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.w(TAG, "$path: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response after the body is read; a missing body becomes an empty
                // string.
                val body = response.use { it.body?.string().orEmpty() }
                val data = try {
                    // A non-2xx status, a body that is not a JSON object, or a missing data field
                    // all end as null and are only logged.
                    if (response.isSuccessful) JsonParser.parseString(body).asJsonObject.get("data") else null
                } catch (e: Exception) {
                    null
                }
                if (data == null || data.isJsonNull) {
                    Log.w(TAG, "$path: HTTP ${response.code} $body")
                    return
                }
                runOnUiThread {
                    try {
                        // Errors inside onData, such as a field of the wrong type, are logged so
                        // that render still runs.
                        onData(data)
                    } catch (e: Exception) {
                        Log.w(TAG, "$path: $e")
                    }
                    // OkHttp may deliver the response after the activity is destroyed, so the
                    // redraw is skipped in that case.
                    if (!isDestroyed) render()
                }
            }
        })
    }

    companion object {
        private const val TAG = "VPN-UI"
        private const val ACTION = "com.belvetec.ang.action.activity"
        const val KEY_RUNNING = 11
    }
}
