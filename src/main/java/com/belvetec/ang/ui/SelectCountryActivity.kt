/*
 * Shows the stored server profiles in a list, lets the user tap one to select it and start the VPN
 * service, and measures each profile's latency in the background. The adapter's tap callback
 * claims the `starting` flag and checks login and membership expiry. It then saves the selection
 * and either asks for system VPN consent through `vpnPermissionLauncher` or calls
 * `startVPNAndReturn` directly. `startVPNAndReturn` repeats both checks, starts the service,
 * broadcasts the running state, and then returns a result or opens `MainActivity`. Every path that
 * stops or finishes a launch clears `starting` so later taps work again.
 */
package com.belvetec.ang.ui

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvetec.ang.R
import com.belvetec.ang.dto.ProfileItem
import com.belvetec.ang.handler.MmkvManager
import com.belvetec.ang.handler.SettingsManager
import com.belvetec.ang.service.V2RayServiceManager
import java.net.InetSocketAddress
import java.net.Socket
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class SelectCountryActivity : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: SelectCountryAdapter

    // 携带到主页时可能需要的已选节点（UUID）
    private var selectedUuid: String? = null

    // 列表缓存，便于延迟测试时避免重复查询
    private var profiles: List<ProfileItem> = emptyList()
    /**
     * Guards against overlapping launches: the tap callback claims it with compareAndSet, and it
     * is cleared on every early exit (no login, expired, empty UUID, consent denied) and after the
     * service is started.
     */
    private val starting = AtomicBoolean(false)
    
    // VPN 权限申请
    private val vpnPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            Log.i(TAG, "VPN 权限申请成功")
            // Consent was granted; `selectedUuid` was set before the launcher ran, so
            // `startVPNAndReturn` finds the tapped profile.
            startVPNAndReturn()
        } else {
            Log.w(TAG, "VPN 权限申请失败或取消")
            // Clears the flag on denial or cancel; otherwise every later tap would be ignored.
            starting.set(false)
        }
    }

    /** 是否已登录（有 token/auth_data 视为已登录） */
    private fun isLoggedIn(): Boolean {
        val sp = getSharedPreferences("v2board", MODE_PRIVATE)
        val token = sp.getString("token", null)
        val auth = sp.getString("auth_data", null)
        // Both values must be present and non-empty; an empty string counts as logged out.
        return !token.isNullOrEmpty() && !auth.isNullOrEmpty()
    }

    /** 弹窗提示登录 */
    private fun promptLogin() {
        AlertDialog.Builder(this)
            .setTitle("请先登录")
            .setMessage("登录后才能连接节点并使用 VPN 功能。")
            .setPositiveButton("去登录") {_, _ ->
                startActivity(Intent(this, LoginActivity::class.java))
            }
            .setNegativeButton("取消", null)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_activity_select_country)

        // 浅色状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status-bar icons on a white bar, applied only on API 23 and later.
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            this.window.statusBarColor = getColor(android.R.color.white)
        }

        // 返回按钮
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // === 小米/三星 DNS 检测 ===
        val brand = Build.BRAND.lowercase()
        val manufacturer = Build.MANUFACTURER.lowercase()
        // Substring matching on lowercased brand and manufacturer also catches variant names that
        // contain these words.
        val isXiaomi = "xiaomi" in brand || "xiaomi" in manufacturer || "redmi" in brand || "redmi" in manufacturer
        val isSamsung = "samsung" in brand || "samsung" in manufacturer

        if (isXiaomi || isSamsung) {
            // The warning appears only on the matched brands and only when private DNS is not in
            // automatic mode.
            if (!isPrivateDnsAutomatic()) {
                AlertDialog.Builder(this)
                    .setTitle("DNS 设置提示")
                    .setMessage(
                        "检测到您使用的是 ${manufacturer.uppercase()} 设备，" +
                        "当前专用 DNS 设置可能导致无法连接，" +
                        "请前往系统设置将“专用 DNS”改为“自动”。"
                    )
                    .setPositiveButton("去设置") { _, _ ->
                        try {
                            // Tries the private DNS settings screen first; if no activity handles
                            // that action, it falls back to wireless settings, and if that also
                            // fails it only logs.
                            val intent = Intent("android.settings.PRIVATE_DNS_SETTINGS")
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        } catch (e1: ActivityNotFoundException) {
                            try {
                                val intent = Intent("android.settings.WIRELESS_SETTINGS")
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                            } catch (e2: Exception) {
                                Log.e(TAG, "无法跳转设置页面", e2)
                            }
                        }
                    }
                    .setNegativeButton("取消", null)
                    .show()
            }
        }
        // === DNS 检测结束 ===

        // 数据源：本地导入并解码后的所有节点
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // The decoded profiles are cached in the field and shared with the adapter and the latency
        // probe. The stored selection lets the adapter mark the current profile.
        profiles = MmkvManager.decodeAllServers()
        val selectedGuid: String? = MmkvManager.getSelectServer()

        adapter = SelectCountryAdapter(
            profiles,
            selectedGuid
        ) { p ->
            if (!starting.compareAndSet(false, true)) return@SelectCountryAdapter

            // These checks are repeated in `startVPNAndReturn` because the consent-result path
            // reaches it without passing through this callback.
            if (!isLoggedIn()) {
                starting.set(false)
                promptLogin()
                return@SelectCountryAdapter
            }

            // 会员过期检查
            if (isUserExpiredNow()) {
                starting.set(false)
                AlertDialog.Builder(this)
                    .setTitle("会员已过期")
                    .setMessage("您的会员已到期，请续费后再使用节点。")
                    .setPositiveButton("确定", null)
                    .show()
                return@SelectCountryAdapter
            }

            val uuid = p.uuid
            if (!uuid.isNullOrEmpty()) {
                Log.i(TAG, "点击节点: ${p.remarks}，UUID=$uuid")
                // The selection is persisted before any consent request, so `startVPNAndReturn`
                // can still fall back to the stored value if `selectedUuid` is null.
                MmkvManager.setSelectServer(uuid)
                adapter.setSelectedUuid(uuid)
                selectedUuid = uuid

                // 检查 VPN 权限并启动
                val intent = VpnService.prepare(this)
                if (intent != null) {
                    Log.i(TAG, "准备申请 VPN 权限")
                    vpnPermissionLauncher.launch(intent)
                } else {
                    Log.i(TAG, "已授权，直接启动 VPN")
                    startVPNAndReturn()
                }
            } else {
                starting.set(false)
                Log.e(TAG, "选中节点 UUID 为空，取消启动")
            }
        }
        recyclerView.adapter = adapter

        // 对所有节点做一次轻量延迟测试（异步、不阻塞 UI）
        startLatencyProbe(profiles)
    }
    /** 专用 DNS 是否为自动模式 */
    private fun isPrivateDnsAutomatic(): Boolean {
        return try {
            // Reads the global private DNS mode. A null value (never set) or "opportunistic"
            // counts as automatic, and any other value returns false. A read exception also
            // returns false, so the warning is shown.
            val mode = Settings.Global.getString(contentResolver, "private_dns_mode")
            mode == null || mode == "opportunistic" // Android 9+ 的自动模式
        } catch (e: Exception) {
            false
        }
    }

    /** 是否已过期（宽松策略：取不到数据/解析失败 → false） */
    private fun isUserExpiredNow(): Boolean {
        // Mode 0 is the same as MODE_PRIVATE, so this opens the same preferences file as
        // `isLoggedIn`.
        val sp = getSharedPreferences("v2board", 0)
        // A missing value means not expired, and the exact literal compared next also returns
        // false.
        val expStr = sp.getString("expired_at", null) ?: return false
        if (expStr == "永久") return false
        return try {
            // The string is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone. The
            // account counts as expired only when the current time is strictly later; a string
            // that cannot be parsed counts as not expired.
            val d = DATE_FMT.parse(expStr)
            d != null && System.currentTimeMillis() > d.time
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 启动 VPN 并返回上一页
     */
    private fun startVPNAndReturn() {
        if (!isLoggedIn()) {
            starting.set(false)
            promptLogin(); return
        }
        // 会员过期检查
        if (isUserExpiredNow()) {
            starting.set(false)
            AlertDialog.Builder(this)
                .setTitle("会员已过期")
                .setMessage("您的会员已到期，请续费后再使用节点。")
                .setPositiveButton("确定", null)
                .show()
            return
        }

        // The UUID from the tap takes priority; otherwise the persisted selection is used.
        val guid = selectedUuid ?: MmkvManager.getSelectServer()
        
        Log.i(TAG, "准备启动服务，UUID=$guid")
        
        if (!guid.isNullOrEmpty()) {
            // 记录 DNS 设置
            val domesticDns = SettingsManager.getDomesticDnsServers()
            val remoteDns = SettingsManager.getRemoteDnsServers()
            val vpnDns = SettingsManager.getVpnDnsServers()
            Log.i(TAG, "Domestic DNS: $domesticDns")
            Log.i(TAG, "Remote DNS: $remoteDns")
            Log.i(TAG, "VPN DNS: $vpnDns")
            
            V2RayServiceManager.startVService(this, guid)
            Log.i(TAG, "已调用 V2RayServiceManager 启动 VPN")
            
            // 检查调用方是否需要返回结果
            val shouldReturnResult = intent?.getBooleanExtra("expect_result", false) == true
            
            if (shouldReturnResult) {
                // 设置结果，返回主页面
                val result = Intent()
                result.putExtra("selected_uuid", guid)
                setResult(RESULT_OK, result)
                
                // 发送广播通知主页面更新状态
                val broadcast = Intent("com.belvetec.ang.action.activity").putExtra("key", MainActivity.KEY_RUNNING)
                // Both branches send this action with KEY_RUNNING so the main screen can refresh
                // its connection state.
                sendBroadcast(broadcast)
                
                finish()
                // 不播放任何过渡动画，避免闪现
                overridePendingTransition(0, 0)
            } else {
                // 备用逻辑：直接跳转到主页
                val mainIntent = Intent(this, MainActivity::class.java).apply {
                    // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity below in the stack
                    // and removes the activities above it; the reused activity receives the extras
                    // as a new intent.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra("selected_uuid", guid)
                    putExtra("from_select_country", true)
                    putExtra("trigger_321", true)
                }
                startActivity(mainIntent)
                
                // 发送广播通知主页面更新状态
                val broadcast = Intent("com.belvetec.ang.action.activity").putExtra("key", MainActivity.KEY_RUNNING)
                sendBroadcast(broadcast)
                
                // 关闭当前页面
                finish()
                // 不播放任何过渡动画，避免闪现
                overridePendingTransition(0, 0)
            }
            // finish() does not stop this method, so the flag is still cleared afterwards.
            starting.set(false)
        } else {
            Log.e(TAG, "无法启动 VPN，因为 UUID 为空")
            starting.set(false)
        }
    }

    /* =========================
     * 延迟测试（TCP 优先 + ICMP 兜底）
     * ========================= */

    /** 通过反射尽量从不同字段名中拿到 host 与端口 */
    private fun extractHostPort(p: ProfileItem): Pair<String, Int>? {
        // Reflection reads a field declared on the runtime class itself; a missing field, or a
        // value that is not a String, gives null.
        fun tryField(name: String): String? {
            return try {
                val field = p::class.java.getDeclaredField(name).apply { isAccessible = true }
                field.get(p) as? String
            } catch (_: Throwable) { null }
        }
        // Takes the first public method with this name, including inherited ones, and calls it
        // with no arguments. A method that needs arguments throws, which yields null.
        fun tryGetter(name: String): String? {
            return try {
                val m = p::class.java.methods.firstOrNull { it.name == name }
                m?.invoke(p) as? String
            } catch (_: Throwable) { null }
        }
        // All eight lookups run eagerly, getters before fields, and the first non-blank value
        // becomes the host. With no host the profile is skipped for probing.
        val host = listOf(
            tryGetter("getAddress"), tryGetter("getServer"), tryGetter("getHost"), tryGetter("getAdd"),
            tryField("address"), tryField("server"), tryField("host"), tryField("add")
        ).firstOrNull { !it.isNullOrBlank() } ?: return null

        // getPort 不是数字时回退到 port 字段
        val portNum: Int? = try {
            // A `getPort` that is missing or returns a non-number (for example a String) falls
            // back to the `port` field. Any reflection failure leaves the port unknown.
            val m = p::class.java.methods.firstOrNull { it.name == "getPort" }
            (m?.invoke(p) as? Number)?.toInt() ?: run {
                val f = p::class.java.getDeclaredField("port").apply { isAccessible = true }
                (f.get(p) as? Number)?.toInt()
            }
        } catch (_: Throwable) { null }

        // An unknown port defaults to 443, and zero or negative values become 1; for example a
        // port of -5 is probed as 1.
        val port = (portNum ?: 443).coerceAtLeast(1)

        return host to port
    }

    /** 启动并发延迟测试，结果回写到列表 */
    private fun startLatencyProbe(list: List<ProfileItem>) {
        if (list.isEmpty()) return
        // Four workers run the network probes; host and port are extracted on the main thread
        // before each task is submitted.
        val pool = Executors.newFixedThreadPool(4)
        val mainHandler = Handler(Looper.getMainLooper())

        list.forEach { p ->
            val hp = extractHostPort(p)
            if (hp == null) {
                // A profile without a host still gets a null latency posted, so the adapter can
                // show it as untested.
                mainHandler.post { adapter.setLatency(p.uuid, null) }
                return@forEach
            }
            val (host, port) = hp

            pool.execute {
                // 1) TCP 连接测试
                val tcpMs = try {
                    val start = System.nanoTime()
                    // The timer starts before the socket address is created, so the measured time
                    // includes host name resolution as well as the connect, with a 1500 ms connect
                    // timeout. Nanoseconds are divided to milliseconds, so 42,500,000 ns becomes
                    // 42.
                    Socket().use { s -> s.connect(InetSocketAddress(host, port), 1500) }
                    ((System.nanoTime() - start) / 1_000_000).toInt()
                } catch (_: Throwable) { null }

                // 2) ping 兜底
                val ms = tcpMs ?: run {
                    try {
                        // Fallback when TCP fails: one echo request with a 1-second reply wait and
                        // stderr merged into the output. A process still running after 1500 ms is
                        // killed and counts as no result. Otherwise the first "time=12.7 ms" match
                        // becomes 12, because toInt truncates.
                        val pb = ProcessBuilder("/system/bin/ping", "-c", "1", "-W", "1", host)
                        val proc = pb.redirectErrorStream(true).start()
                        if (proc.waitFor(1500, TimeUnit.MILLISECONDS)) {
                            val out = proc.inputStream.bufferedReader().readText()
                            val m = Regex("time=([0-9.]+)\\s*ms").find(out)
                            m?.groupValues?.getOrNull(1)?.toDoubleOrNull()?.toInt()
                        } else {
                            proc.destroyForcibly()
                            null
                        }
                    } catch (_: Throwable) { null }
                }

                mainHandler.post {
                    // The adapter is updated through the main-thread handler because these results
                    // come from pool threads.
                    adapter.setLatency(p.uuid, ms)
                }
            }
        }
        // 已提交的任务仍会执行完，之后线程退出
        pool.shutdown()
    }

    companion object {
        private const val TAG = "VPN-UI"

        /**
         * Created once on first use and shared; SimpleDateFormat is not thread-safe, and here it
         * is only called from UI-thread callbacks.
         */
        private val DATE_FMT: SimpleDateFormat by lazy {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                timeZone = TimeZone.getDefault()
            }
        }

    }
}
