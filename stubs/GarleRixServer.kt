// Stand-in for the GarleRix backend: a small HTTP server on 127.0.0.1 (JDK HttpServer) that keeps
// accounts, SMS codes, tokens, quota and points in memory and answers the app's api/ endpoints.
// The language model is not rebuilt: the chat streams a reply made from the user's message.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class GarleRixServer {
    class User(val email: String, var password: String?, var points: Int) {
        var text = FREE_TEXT
        var image = FREE_IMAGE
        var video = FREE_VIDEO
    }

    class Reply(val status: Int, val body: Any?)

    private val gson = Gson()
    private val random = SecureRandom()
    val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val smsCodes = ConcurrentHashMap<String, String>()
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
        val user = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            ?.let { tokens[it] }?.let { users[it] }
        if (path == "/api/chat") return chat(ex, json, user)
        send(ex, route(ex.requestMethod, path, json, user))
    }

    private fun route(method: String, path: String, json: JsonObject, user: User?): Reply {
        fun str(key: String) = json.get(key)?.takeIf { !it.isJsonNull }?.asString?.trim() ?: ""
        return when ("$method $path") {
            "POST /api/register" -> register(str("email"), str("password"))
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
                val u = users.getOrPut(phone) { User(phone, null, SIGNUP_BONUS) }
                Reply(200, mapOf("token" to issueToken(u), "email" to u.email, "bonus" to if (isNew) SIGNUP_BONUS else 0))
            }
            "GET /api/quota" -> Reply(200, quota(user))
            else -> error(404, "接口不存在")
        }
    }

    private fun register(email: String, password: String): Reply {
        if (!email.contains("@")) return error(400, "邮箱格式不正确")
        if (password.length < 8) return error(400, "密码至少 8 位")
        if (users.putIfAbsent(email, User(email, password, SIGNUP_BONUS)) != null) return error(409, "该邮箱已注册")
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
        if (question.isEmpty()) return send(ex, error(400, "消息不能为空"))
        if (user != null) {
            if (user.text <= 0) return send(ex, error(402, "今日额度已用完"))
            user.text--
        }
        val agent = json.get("agent")?.asString ?: "assistant"
        val reply = "关于「$question」：这是 $agent 的回答。"
        ex.responseHeaders.add("Content-Type", "text/event-stream; charset=utf-8")
        ex.sendResponseHeaders(200, 0)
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
        private val PHONE = Regex("^1[3-9]\\d{9}$")
    }
}
