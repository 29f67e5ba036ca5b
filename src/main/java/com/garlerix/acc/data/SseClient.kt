/*
 * Opens a server-sent event stream to the backend and exposes it as a cold Flow of Event values.
 * stream() builds one OkHttp request from ApiConfig.API_BASE and the current Api token. The
 * listener maps each data frame: "[DONE]" ends the stream with the collected text, a delta adds
 * text, meta passes through, error ends it with an error, and anything else is treated as plain
 * text. A local done flag lets only the first Done or Error through before the channel closes.
 * Stopping collection cancels the EventSource through awaitClose.
 */
package com.garlerix.acc.data

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * OkHttp 版 SSE 客户端：GET/POST 带 Bearer，逐事件解析 `data:` JSON。
 */
object SseClient {

    /**
     * Done carries every Chunk text sent before it, joined in order.
     */
    sealed interface Event {
        data class Chunk(val text: String) : Event
        data class Meta(val json: JsonObject) : Event
        data class Done(val fullText: String) : Event
        data class Error(val message: String) : Event
    }

    /**
     * One lazily built client is shared by all streams; the 10-minute read timeout tolerates long
     * pauses between events.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.MINUTES)   // 长流
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.HEADERS })
            .build()
    }

    /** path 为相对路径；json 为 null → GET；非 null → POST(JSON) */
    fun stream(path: String, json: String? = null): Flow<Event> = callbackFlow {
        // onEvent, onFailure and onClosed can each try to end the stream, so the done flag makes
        // finish run only once.
        val buffer = StringBuilder()
        var done = false
        fun finish(ev: Event) { if (!done) { done = true; trySend(ev); close() } }

        val req = Request.Builder().apply {
            // Trimming on both sides leaves exactly one slash at the join, so a base ending in '/'
            // plus the path '/api/chat' becomes base + 'api/chat'.
            url("${ApiConfig.API_BASE.trimEnd('/')}/${path.trimStart('/')}")
            header("Accept", "text/event-stream")
            // The token is read once, when the request is built; if there is none, no
            // Authorization header is sent.
            Api.token.value?.let { header("Authorization", "Bearer $it") }
            if (json != null) {
                header("Content-Type", "application/json")
                method("POST", json.toRequestBody("application/json; charset=utf-8".toMediaType()))
            } else {
                method("GET", null)
            }
        }.build()

        val listener = object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {}

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                val t = data.trim()
                if (t == "[DONE]") { finish(Event.Done(buffer.toString())); return }
                // 事件 payload 是 JSON；解析失败（非 JSON 文本帧）当文本处理
                val obj = try { JsonParser.parseString(t).asJsonObject } catch (_: Exception) { null }
                // A frame that is not a JSON object is appended to the buffer and sent as text.
                if (obj == null) {
                    buffer.append(t); trySend(Event.Chunk(t)); return
                }
                // 分支内出错同样退回按文本处理
                try {
                    // Keys are checked in the order delta, meta, error, and a frame with none of
                    // them is dropped. A value of the wrong JSON kind makes the getter throw, and
                    // the catch below then keeps the raw frame as text.
                    when {
                        obj.has("delta") -> { val d = obj.get("delta")?.asString ?: ""; buffer.append(d); trySend(Event.Chunk(d)) }
                        obj.has("meta") -> trySend(Event.Meta(obj.getAsJsonObject("meta")))
                        // An error frame ends the stream, so the onClosed that follows finds done
                        // set and sends nothing.
                        obj.has("error") -> finish(Event.Error(obj.get("error").asString))
                    }
                } catch (_: Exception) { buffer.append(t); trySend(Event.Chunk(t)) }
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                val msg = when {
                    // If the server answered, its status code is reported; otherwise the exception
                    // message is used.
                    response != null -> "请求失败（${response.code}）"
                    t != null -> t.message ?: "连接失败"
                    else -> "连接失败"
                }
                finish(Event.Error(msg))
            }

            // A stream that closes without a "[DONE]" frame still delivers the collected text as
            // Done.
            override fun onClosed(eventSource: EventSource) { finish(Event.Done(buffer.toString())) }
        }

        val factory = EventSources.createFactory(client)
        val source = factory.newEventSource(req, listener)
        // This keeps the flow open until the collector stops or finish() closes it, and either way
        // the HTTP stream is then cancelled.
        awaitClose { source.cancel() }
    }
}
