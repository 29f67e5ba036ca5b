// Stand-in for the VPN client's panel backend and payment host: a small HTTP server on 127.0.0.1
// (JDK HttpServer) that keeps accounts, passwords, devices, plans, orders and the cooperation mail
// store in memory, serves the domain list that MyUrlSaver fetches, and a local checkout page that
// stays unpaid. The QR image of the payment host is not rebuilt: /enQrcode returns a plain square.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO

class PanelServer {
    class Plan(val id: Int, val name: String, val prices: Map<String, Int?>, val transferEnable: Int, val deviceLimit: Int, val content: String)

    class User(val email: String, var password: String, val createdAt: Long) {
        var planId: Int? = null
        var planName: String? = null
        /** Unix seconds; null = never expires. */
        var expiredAt: Long? = null
        val devices = mutableSetOf<String>()
    }

    class Order(val tradeNo: String, val email: String, val plan: Plan, val period: String, val total: Int, val createdAt: Long) {
        @Volatile var paid = false
    }

    class Reply(val status: Int, val body: Any?)

    private val gson = Gson()
    val users = ConcurrentHashMap<String, User>()
    val orders = ConcurrentHashMap<String, Order>()
    /** Cooperation mails stored by POST /user/mail/store: (mail, type). */
    val mails = CopyOnWriteArrayList<Pair<String, String>>()
    private val sessions = ConcurrentHashMap<String, String>()
    private val tradeSeq = AtomicLong(System.currentTimeMillis())
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val plans = listOf(
        Plan(1, "标准会员", mapOf("month_price" to 1990, "quarter_price" to 4990, "half_year_price" to 8990, "year_price" to 15990), 100, 2, "高速节点,全平台客户端,7x24 客服"),
        Plan(2, "黄金会员", mapOf("month_price" to 2990, "quarter_price" to 7990, "half_year_price" to null, "year_price" to 25990), 300, 3, "全部节点,流媒体解锁,专属客服"),
        Plan(3, "白金会员", mapOf("month_price" to 4990, "quarter_price" to 12990, "half_year_price" to 23990, "year_price" to 39990), 1000, 5, "全部节点,独享带宽,专属客服")
    )

    /** While true, the reverse proxy in front of the panel answers its api with an HTML 502 page (panel down). */
    @Volatile var gatewayDown = false

    /** Latest client version, as /guest/comm/config reports it. */
    var androidVersion = "1.2.0"

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): PanelServer {
        server.createContext("/") { ex ->
            try {
                send(ex, handle(ex))
            } catch (e: Exception) {
                send(ex, Reply(500, mapOf("message" to (e.message ?: "服务器错误"))))
            } finally {
                ex.close()
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** What the payment provider's callback would do: the order is paid and the plan extended. */
    fun markPaid(tradeNo: String) {
        val order = orders.getValue(tradeNo)
        order.paid = true
        val user = users.getValue(order.email)
        val now = now()
        user.planId = order.plan.id
        user.planName = order.plan.name
        user.expiredAt = maxOf(user.expiredAt ?: now, now) + MONTHS.getValue(order.period) * 30L * 86400
    }

    private fun handle(ex: HttpExchange): Reply {
        val path = ex.requestURI.path.trimEnd('/')
        val query = form(ex.requestURI.rawQuery)
        val raw = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val json = if (type.contains("json") && raw.isNotBlank()) JsonParser.parseString(raw).asJsonObject else JsonObject()
        val fields = if (type.contains("x-www-form-urlencoded")) form(raw) else emptyMap()
        fun str(key: String) = json.get(key)?.takeIf { !it.isJsonNull }?.asString?.trim() ?: fields[key]?.trim() ?: ""
        val user = ex.requestHeaders.getFirst("Authorization")?.let { sessions[it] }?.let { users[it] }

        if (path == "/domains") return Reply(200, mapOf("api" to listOf(baseUrl), "pay" to listOf(baseUrl)))
        if (path.startsWith("/pay/")) return payPage(path.removePrefix("/pay/"))
        if (path == "/checkOrder") {
            val order = orders[query["orderId"].orEmpty()] ?: return Reply(200, mapOf("code" to -1, "msg" to "订单不存在"))
            return Reply(200, if (order.paid) mapOf("code" to 1, "msg" to "成功") else mapOf("code" to -1, "msg" to "订单未支付"))
        }
        if (path == "/enQrcode") return Reply(200, square())
        if (gatewayDown && path.startsWith("/api/v1/")) return Reply(502, "<html><body><h1>502 Bad Gateway</h1></body></html>".toByteArray())
        val route = "${ex.requestMethod} ${path.removePrefix("/api/v1")}"
        when (route) {
            "POST /passport/auth/login" -> return login(str("email"), str("password"), str("device_id"))
            "POST /passport/auth/register" -> return register(str("email"), str("password"), str("device_id"))
            "GET /guest/comm/config" -> return Reply(200, mapOf("data" to mapOf("android_version" to androidVersion)))
        }
        if (!path.startsWith("/api/v1/")) return error(404, "接口不存在")
        if (user == null) return error(403, "未登录或登陆已过期")
        return when (route) {
            "GET /user/info" -> Reply(200, mapOf("data" to mapOf("email" to user.email, "created_at" to user.createdAt,
                "expired_at" to user.expiredAt, "plan_id" to user.planId)))
            "GET /user/getSubscribe" -> Reply(200, mapOf("data" to mapOf("email" to user.email, "expired_at" to user.expiredAt,
                "plan_id" to user.planId, "plan" to user.planName?.let { mapOf("id" to user.planId, "name" to it) })))
            "GET /user/server/fetch" -> Reply(200, mapOf("data" to NODES.mapIndexed { i, name ->
                mapOf("id" to i + 1, "name" to name, "host" to "127.0.0.1", "port" to server.address.port) }))
            "GET /user/plan/fetch" -> Reply(200, mapOf("data" to plans.map { p ->
                mapOf("id" to p.id, "name" to p.name, "transfer_enable" to p.transferEnable, "device_limit" to p.deviceLimit,
                    "content" to p.content) + p.prices }))
            "POST /user/order/save" -> saveOrder(user, str("plan_id"), str("period"), str("coupon_code"))
            "GET /user/order/detail" -> {
                val o = orders[query["trade_no"].orEmpty()]?.takeIf { it.email == user.email } ?: return error(400, "订单不存在")
                Reply(200, mapOf("data" to mapOf("trade_no" to o.tradeNo, "plan_id" to o.plan.id, "period" to o.period,
                    "total_amount" to o.total, "status" to if (o.paid) 3 else 0, "created_at" to o.createdAt)))
            }
            "POST /user/order/checkout" -> {
                val o = orders[str("trade_no")]?.takeIf { it.email == user.email } ?: return error(400, "订单不存在")
                if (o.paid) return error(400, "订单已支付")
                Reply(200, mapOf("type" to 1, "data" to "$baseUrl/pay/${o.tradeNo}?orderId=${o.tradeNo}"))
            }
            "POST /user/changePassword" -> {
                if (user.password != str("old_password")) return error(500, "旧密码有误")
                if (str("new_password").length < 8) return error(422, "密码必须大于8个字符")
                user.password = str("new_password")
                Reply(200, mapOf("data" to true))
            }
            "POST /user/mail/store" -> {
                val mail = str("mail")
                if (!EMAIL.matches(mail)) return Reply(200, mapOf("code" to 1, "msg" to "邮箱格式不正确"))
                mails += mail to str("type")
                Reply(200, mapOf("code" to 0, "msg" to "提交成功"))
            }
            else -> error(404, "接口不存在")
        }
    }

    private fun login(email: String, password: String, device: String): Reply {
        val u = users[email]
        if (u == null || u.password != password) return error(500, "邮箱或密码错误")
        synchronized(u) {
            if (device !in u.devices && u.devices.size >= DEVICE_LIMIT) return error(403, "该账号已绑定2台设备，请在已绑定的设备上解绑后再登录")
            u.devices += device
        }
        val authData = "Bearer " + UUID.randomUUID()
        sessions[authData] = email
        return Reply(200, mapOf("data" to mapOf("token" to UUID.randomUUID().toString().replace("-", ""), "auth_data" to authData), "status" to 1))
    }

    private fun register(email: String, password: String, device: String): Reply {
        if (!EMAIL.matches(email)) return error(422, "邮箱格式不正确")
        if (password.length < 8) return error(422, "密码必须大于8个字符")
        val now = now()
        val u = User(email, password, now).apply {
            planName = TRIAL_PLAN
            expiredAt = now + 3600
        }
        if (users.putIfAbsent(email, u) != null) return error(500, "邮箱已在系统中存在")
        return Reply(200, mapOf("data" to mapOf("email" to email, "device_id" to device), "status" to 1))
    }

    private fun saveOrder(user: User, planId: String, period: String, coupon: String): Reply {
        val plan = plans.firstOrNull { it.id.toString() == planId } ?: return error(400, "该订阅不存在")
        val price = plan.prices[period] ?: return error(400, "该订阅周期无法进行购买")
        var total = price
        if (coupon.isNotEmpty()) {
            // The new-user coupon: the first month of 黄金会员 for 9.90, for trial users only.
            if (coupon != COUPON || plan.name != "黄金会员" || period != "month_price" || user.planName != TRIAL_PLAN ||
                orders.values.any { it.email == user.email && it.paid }) return error(400, "优惠券无效")
            total = 990
        }
        val order = Order(tradeSeq.incrementAndGet().toString(), user.email, plan, period, total, now())
        orders[order.tradeNo] = order
        return Reply(200, mapOf("data" to order.tradeNo))
    }

    private fun payPage(tradeNo: String): Reply {
        val o = orders[tradeNo] ?: return error(404, "订单不存在")
        val state = if (o.paid) "已支付" else "待支付"
        val html = "<html><head><meta charset=\"utf-8\"><title>收银台</title></head><body><h3>订单 ${o.tradeNo}</h3>" +
            "<p>${o.plan.name} · ¥${"%.2f".format(o.total / 100.0)}</p><p>$state</p></body></html>"
        return Reply(200, html.toByteArray())
    }

    private fun square(): ByteArray {
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = java.awt.Color.DARK_GRAY
        g.fillRect(0, 0, 64, 64)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun form(s: String?): Map<String, String> = s.orEmpty().split('&').filter { '=' in it }.associate {
        val (k, v) = it.split('=', limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    private fun now() = System.currentTimeMillis() / 1000

    private fun error(status: Int, message: String) = Reply(status, mapOf("message" to message))

    private fun send(ex: HttpExchange, reply: Reply) {
        val bytes = (reply.body as? ByteArray) ?: gson.toJson(reply.body).toByteArray()
        val type = when {
            reply.body !is ByteArray -> "application/json; charset=utf-8"
            bytes.size > 3 && bytes[1] == 'P'.code.toByte() -> "image/png"
            else -> "text/html; charset=utf-8"
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(reply.status, bytes.size.toLong().takeIf { it > 0 } ?: -1)
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val TRIAL_PLAN = "新用户限时测试"
        const val COUPON = "koiBiNBm"
        const val DEVICE_LIMIT = 2
        val NODES = listOf("香港 01", "日本 01", "美国 01")
        private val MONTHS = mapOf("month_price" to 1, "quarter_price" to 3, "half_year_price" to 6, "year_price" to 12)
        private val EMAIL = Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    }
}
