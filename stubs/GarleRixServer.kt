// Stand-in for the GarleRix backend: a small HTTP server on 127.0.0.1 (JDK HttpServer) that keeps
// accounts, SMS codes, tokens, quota and points in memory and answers the app's api/ endpoints.
// The language model is not rebuilt: the chat streams a reply made from the user's message, the
// image and video generators return a plain placeholder (a one-colour PNG, an ISO-BMFF clip with an
// empty media box). Payment orders stay unpaid unless a test's own call to markPaid settles them.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class GarleRixServer {
    class User(val email: String, var password: String?, var points: Int) {
        var text = FREE_TEXT
        var image = FREE_IMAGE
        var video = FREE_VIDEO
        val ledger = mutableListOf<Map<String, Any>>()
        val code = UUID.randomUUID().toString().take(6).uppercase()
        var invitedBy: String? = null
    }

    /** A generation task; [file] is set when the generator has finished. */
    class Task(val id: String, val user: User?, val prompt: String, val video: Boolean) {
        @Volatile var status = "queued"
        @Volatile var file: String? = null
        @Volatile var error: String? = null
    }

    class PayOrder(val id: String, val email: String, val product: String, val channel: String) {
        @Volatile var status = "unpaid"
    }

    class Reply(val status: Int, val body: Any?)

    private val gson = Gson()
    private val random = SecureRandom()
    val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val smsCodes = ConcurrentHashMap<String, String>()
    private val tasks = ConcurrentHashMap<String, Task>()
    private val files = ConcurrentHashMap<String, ByteArray>()
    val payOrders = ConcurrentHashMap<String, PayOrder>()
    private val generator = Executors.newSingleThreadExecutor { r -> Thread(r, "generator").apply { isDaemon = true } }

    /** The release api/app/latest offers (version_code, version_name, url, notes); null: none. */
    @Volatile var latest: Map<String, Any>? = null
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): GarleRixServer {
        server.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                send(ex, Reply(500, mapOf("error" to (e.message ?: "服务器错误"))))
            } finally {
                ex.close()
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimEnd('/')
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val json = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") ?: query["token"]
        val user = token?.let { tokens[it] }?.let { users[it] }
        if (path == "/api/chat") return chat(ex, json, user)
        send(ex, route(ex.requestMethod, path, json, user, query))
    }

    private fun route(method: String, path: String, json: JsonObject, user: User?, query: Map<String, String>): Reply {
        fun str(key: String) = json.get(key)?.takeIf { !it.isJsonNull }?.asString?.trim() ?: ""
        return when ("$method $path") {
            "POST /api/register" -> register(str("email"), str("password"), str("invite"))
            "POST /api/login" -> {
                val u = users[str("email")]
                if (u?.password == null || u.password != str("password")) error(400, "邮箱或密码错误")
                else Reply(200, mapOf("token" to issueToken(u), "email" to u.email))
            }
            "POST /api/sms/send" -> {
                val phone = str("phone")
                if (!PHONE.matches(phone)) return error(400, "手机号格式不正确")
                val code = (100000 + random.nextInt(900000)).toString()
                smsCodes[phone] = code
                Reply(200, mapOf("devCode" to code))
            }
            "POST /api/sms/login" -> {
                val phone = str("phone")
                if (smsCodes[phone] == null || smsCodes[phone] != str("code")) return error(400, "验证码错误或已过期")
                smsCodes.remove(phone)
                val isNew = !users.containsKey(phone)
                val u = users.getOrPut(phone) { User(phone, null, SIGNUP_BONUS).also { it.ledger += entry("bonus", "新用户赠送", SIGNUP_BONUS, "") } }
                Reply(200, mapOf("token" to issueToken(u), "email" to u.email, "bonus" to if (isNew) SIGNUP_BONUS else 0))
            }
            "GET /api/quota" -> Reply(200, quota(user))
            "GET /api/config" -> Reply(200, mapOf("agents" to AGENTS, "fortune" to false,
                "ops" to listOf(mapOf("icon" to "📣", "text" to "新用户注册送 $SIGNUP_BONUS 积分", "is_ad" to false, "agent" to "copy"))))
            "POST /api/suggest" -> Reply(200, mapOf("choices" to suggest(json)))
            "POST /api/analyze" -> {
                val bytes = runCatching { java.util.Base64.getDecoder().decode(str("b64")) }.getOrNull()
                    ?: return error(400, "文件内容无法读取")
                Reply(200, mapOf("answer" to "「${str("name")}」共 ${bytes.size} 字节，${bytes.toString(Charsets.UTF_8).lines().size} 行。"))
            }
            "GET /api/inspo" -> Reply(200, mapOf("items" to INSPO.filter { it["kind"] == (query["kind"] ?: "image") }
                .take(query["n"]?.toIntOrNull() ?: 12)))
            "POST /api/image/comfy" -> submit(user, str("prompt"), false)
            "POST /api/video" -> submit(user, str("prompt"), true)
            "GET /api/app/latest" -> Reply(200, mapOf("update" to latest))
            "GET /api/personality/questions" -> PersonalityQuiz.QUIZZES[query["type"]]?.let { Reply(200, it.questionsReply()) }
                ?: error(404, "没有这个测试")
            "POST /api/personality/score" -> PersonalityQuiz.QUIZZES[str("type")]
                ?.let { Reply(200, mapOf("result" to it.score(str("type"), json.getAsJsonObject("answers") ?: JsonObject()))) }
                ?: error(404, "没有这个测试")
            "GET /api/invite/poster" -> if (user == null) error(401, "请先登录") else Reply(200, placeholderPng(user.code))
            else -> when {
                path.startsWith("/api/image/comfy/") || path.startsWith("/api/video/") -> status(tasks[path.substringAfterLast('/')])
                path.startsWith("/files/") -> files[path.removePrefix("/files/")]?.let { Reply(200, it) } ?: error(404, "文件不存在")
                path.startsWith("/api/") && user == null -> error(401, "请先登录")
                else -> account(method, path, json, user!!)
            }
        }
    }

    /** The endpoints that need a signed-in user. */
    private fun account(method: String, path: String, json: JsonObject, user: User): Reply {
        fun str(key: String) = json.get(key)?.takeIf { !it.isJsonNull }?.asString?.trim() ?: ""
        return when ("$method $path") {
            "DELETE /api/account" -> {
                users.remove(user.email); tokens.values.removeAll { it == user.email }
                Reply(200, mapOf("ok" to true))
            }
            "GET /api/orders" -> Reply(200, mapOf("items" to user.ledger.reversed()))
            "GET /api/assets" -> Reply(200, mapOf("assets" to tasks.values.filter { it.user === user && it.file != null }
                .map { mapOf("id" to it.id, "kind" to if (it.video) "video" else "image", "prompt" to it.prompt, "created_at" to "") }))
            "GET /api/invite" -> Reply(200, mapOf("code" to user.code, "url" to "https://app.example/invite/${user.code}",
                "count" to users.values.count { it.invitedBy == user.code },
                "points" to users.values.count { it.invitedBy == user.code } * INVITE_BONUS))
            "GET /api/invite/friends" -> Reply(200, mapOf("friends" to users.values.filter { it.invitedBy == user.code }
                .map { mapOf("email" to it.email, "created" to 0) }))
            "POST /api/pay/order" -> {
                if (str("product") !in PRODUCTS) return error(400, "商品不存在")
                if (str("channel") != "wx" && str("channel") != "alipay") return error(400, "不支持的支付方式")
                val order = PayOrder("o" + UUID.randomUUID().toString().take(12), user.email, str("product"), str("channel"))
                payOrders[order.id] = order
                Reply(200, mapOf("channel" to order.channel, "order_id" to order.id,
                    "order_string" to "out_trade_no=${order.id}&product=${order.product}",
                    "prepayid" to "wx${order.id}", "noncestr" to UUID.randomUUID().toString().take(16),
                    "timestamp" to (System.currentTimeMillis() / 1000).toString(), "package" to "Sign=WXPay"))
            }
            else -> {
                if (method == "GET" && path.startsWith("/api/pay/order/")) {
                    val order = payOrders[path.substringAfterLast('/')]?.takeIf { it.email == user.email }
                        ?: return error(404, "订单不存在")
                    return Reply(200, mapOf("status" to order.status, "product" to order.product))
                }
                if (method == "GET" && path.startsWith("/api/assets/") && path.endsWith("/file")) {
                    val task = tasks[path.removePrefix("/api/assets/").removeSuffix("/file")]?.takeIf { it.user === user }
                    return task?.file?.let { Reply(200, files.getValue(it)) } ?: error(404, "作品不存在")
                }
                error(404, "接口不存在")
            }
        }
    }

    /** How many generation tasks were submitted (a test's own check that nothing was sent). */
    fun taskCount() = tasks.size

    /** Settles a payment order, as the payment provider's notice would: the user gets the points. */
    fun markPaid(orderId: String) {
        val order = payOrders.getValue(orderId)
        if (order.status == "paid") return
        order.status = "paid"
        val user = users.getValue(order.email)
        user.points += PRODUCTS.getValue(order.product)
        user.ledger += entry("recharge", "充值 ${order.product}", PRODUCTS.getValue(order.product), order.id)
    }

    private fun entry(kind: String, title: String, delta: Int, ref: String) = mapOf("id" to UUID.randomUUID().toString(),
        "kind" to kind, "title" to title, "delta" to delta, "seconds" to 0.0, "ref" to ref, "created" to System.currentTimeMillis() / 1000)

    /** Suggestions from the conversation: follow-ups on the subject of the last user message. */
    private fun suggest(json: JsonObject): List<String> {
        val last = json.getAsJsonArray("messages")?.lastOrNull { it.asJsonObject.get("role")?.asString == "user" }
            ?.asJsonObject?.get("content")?.asString?.trim()?.take(12) ?: return listOf("你能做什么？")
        return listOf("再详细说说「$last」", "「$last」有什么例子？", "换个角度谈谈「$last」")
    }

    /** Takes a free generation or the points for one (signed-in users), then queues the task. */
    private fun submit(user: User?, prompt: String, video: Boolean): Reply {
        if (prompt.isEmpty()) return error(400, "请输入描述")
        val cost = if (video) VIDEO_COST else IMAGE_COST
        var paid = false
        if (user != null) synchronized(user) {
            when {
                (if (video) user.video else user.image) > 0 -> if (video) user.video-- else user.image--
                user.points >= cost -> { user.points -= cost; paid = true
                    user.ledger += entry(if (video) "video" else "image", prompt.take(20), -cost, "") }
                else -> return error(402, "今日免费额度已用完，积分不足")
            }
        }
        val task = Task(UUID.randomUUID().toString(), user, prompt, video)
        tasks[task.id] = task
        generator.execute {
            task.status = "running"
            val name = task.id + if (video) ".mp4" else ".png"
            files[name] = if (video) placeholderClip() else placeholderPng(prompt)
            task.file = name
            task.status = "completed"
        }
        return Reply(200, mapOf("task" to task.id, "paid" to paid, "position" to tasks.values.count { it.status == "queued" }))
    }

    private fun status(task: Task?): Reply = when {
        task == null -> error(404, "任务不存在")
        task.status == "completed" -> Reply(200, mapOf("status" to "completed", "url" to "/files/${task.file}"))
        task.status == "failed" -> Reply(200, mapOf("status" to "failed", "error" to task.error))
        else -> Reply(200, mapOf("status" to task.status, "position" to tasks.values.count { it.status == "queued" }))
    }

    /** A 256x256 PNG in one colour taken from [seed]. */
    private fun placeholderPng(seed: String): ByteArray {
        val image = BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(0x404040 or (seed.hashCode() and 0xBFBFBF))
        g.fillRect(0, 0, 256, 256)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** An ISO-BMFF file: an ftyp box and an empty mdat box. */
    private fun placeholderClip(): ByteArray {
        fun box(type: String, body: ByteArray) = java.nio.ByteBuffer.allocate(8 + body.size)
            .putInt(8 + body.size).put(type.toByteArray()).put(body).array()
        return box("ftyp", "isom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isomiso2mp41".toByteArray()) + box("mdat", ByteArray(0))
    }

    private fun register(email: String, password: String, invite: String): Reply {
        if (!email.contains("@")) return error(400, "邮箱格式不正确")
        if (password.length < 8) return error(400, "密码至少 8 位")
        val user = User(email, password, SIGNUP_BONUS).also { it.ledger += entry("bonus", "新用户赠送", SIGNUP_BONUS, "") }
        user.invitedBy = users.values.firstOrNull { it.code == invite.uppercase() }?.code
        if (users.putIfAbsent(email, user) != null) return error(409, "该邮箱已注册")
        return Reply(200, mapOf("token" to issueToken(users.getValue(email)), "email" to email, "bonus" to SIGNUP_BONUS))
    }

    private fun quota(user: User?): Map<String, Any?> =
        if (user == null) mapOf("text" to FREE_TEXT, "image" to FREE_IMAGE, "video" to FREE_VIDEO, "tier" to "anon", "points" to 0)
        else mapOf("text" to user.text, "image" to user.image, "video" to user.video, "tier" to "free",
            "email" to user.email, "points" to user.points)

    /** POST api/chat: streams a reply to the last user message as SSE delta frames, then [DONE]. */
    private fun chat(ex: HttpExchange, json: JsonObject, user: User?) {
        val messages = json.getAsJsonArray("messages") ?: com.google.gson.JsonArray()
        val question = messages.lastOrNull { it.asJsonObject.get("role")?.asString == "user" }
            ?.asJsonObject?.get("content")?.asString?.trim().orEmpty()
        ex.responseHeaders.add("Content-Type", "text/event-stream; charset=utf-8")
        ex.sendResponseHeaders(200, 0)
        // An error goes out as an {"error": …} frame of the stream, the way SseClient reads it.
        fun fail(message: String) = ex.responseBody.use { it.write("data: ${gson.toJson(mapOf("error" to message))}\n\n".toByteArray()) }
        if (question.isEmpty()) return fail("消息不能为空")
        if (user != null) {
            if (user.text <= 0) return fail("今日额度已用完")
            user.text--
        }
        val agent = json.get("agent")?.asString ?: "assistant"
        val reply = "关于「$question」：这是 $agent 的回答。"
        ex.responseBody.use { out ->
            reply.chunked(4).forEach {
                out.write("data: ${gson.toJson(mapOf("delta" to it))}\n\n".toByteArray())
                out.flush()
            }
            out.write("data: [DONE]\n\n".toByteArray())
        }
    }

    private fun issueToken(u: User): String = UUID.randomUUID().toString().also { tokens[it] = u.email }

    private fun error(status: Int, message: String) = Reply(status, mapOf("error" to message))

    private fun send(ex: HttpExchange, reply: Reply) {
        val bytes = (reply.body as? ByteArray) ?: gson.toJson(reply.body).toByteArray()
        if (reply.body !is ByteArray) ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(reply.status, bytes.size.toLong().takeIf { it > 0 } ?: -1)
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val FREE_TEXT = 20
        const val FREE_IMAGE = 3
        const val FREE_VIDEO = 1
        const val SIGNUP_BONUS = 20
        const val INVITE_BONUS = 10
        const val IMAGE_COST = 8
        const val VIDEO_COST = 120
        /** Products on sale: id to points. */
        val PRODUCTS = mapOf("p6" to 60, "p30" to 330, "p98" to 1200)
        private fun agent(id: String, name: String, icon: String, desc: String, vararg suggestions: String) = mapOf("id" to id,
            "name" to name, "icon" to icon, "desc" to desc, "greeting" to "你好，我是$name。", "type" to "text", "suggestions" to suggestions.toList())
        val AGENTS = listOf(
            agent("copy", "朋友圈文案", "✍️", "写文案、扩写、润色", "写一条周末出游的朋友圈", "帮我润色这段话"),
            agent("rednote", "小红书文案", "📕", "种草笔记、标题、话题标签", "写一篇咖啡店探店笔记"),
            agent("script", "短视频脚本", "📝", "口播、带货、探店脚本", "写一个 30 秒的探店口播"),
            agent("image", "AI 绘画", "🎨", "一句话生成图片") + ("type" to "image"),
            agent("video", "AI 视频", "🎬", "一句话生成短视频") + ("type" to "video"),
            agent("assistant", "万能助手", "🤖", "问答、总结、翻译", "帮我总结一段文字", "把这句话翻译成英文"),
            agent("mbti", "MBTI 测试", "🧭", "了解你的性格类型", "我适合什么工作？") + ("type" to "test"),
            agent("big5", "大五人格", "🖐️", "五个特质看性格") + ("type" to "test"),
            agent("ennea", "九型人格", "🔢", "九种类型找到你") + ("type" to "test"),
            agent("tarot", "塔罗占卜", "🔮", "三张牌看看近况", "我最近的运势如何？"),
        )
        private fun inspo(zh: String, en: String, kind: String, tag: String) = mapOf("zh" to zh, "en" to en, "kind" to kind, "tag" to tag)
        val INSPO = listOf(
            inspo("雨夜霓虹街道，电影感", "neon street on a rainy night, cinematic", "image", "城市"),
            inspo("雪山下的小木屋，清晨", "a cabin below snowy mountains at dawn", "image", "风景"),
            inspo("水彩风格的橘猫", "an orange cat in watercolour", "image", "萌宠"),
            inspo("海浪拍打礁石，慢镜头", "waves hitting rocks in slow motion", "video", "自然"),
            inspo("城市延时摄影，车流如河", "city timelapse, traffic like a river", "video", "城市"),
        )
        private val PHONE = Regex("^1[3-9]\\d{9}$")
    }
}
