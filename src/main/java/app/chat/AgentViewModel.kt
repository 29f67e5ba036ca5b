/*
 * Runs one agent's chat screen. User text or a file goes into a conversation that is shared per
 * agent id through the account view model. A coroutine then sends the history to the backend and
 * writes the streamed or returned reply into an assistant message. Compose state holds the loading
 * flag, the error text, the suggestion chips and a heartbeat counter. Each change to the messages
 * is followed by refresh(), and submit() and send() do nothing while loading is true.
 */
package app.chat

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.main.AccountViewModel
import app.main.ChatConversation
import app.main.ChatMessage
import com.garlerix.acc.data.AgentConfig
import com.garlerix.acc.data.Api
import com.garlerix.acc.data.SseClient
import com.garlerix.acc.data.runApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class AgentViewModel(
    val agent: AgentConfig,
    private val app: AccountViewModel
) : ViewModel() {

    /**
     * The conversation is found or created in app.sessions under agent.id, so every view model for
     * the same agent works on one message list.
     */
    @JvmField
    val session = app.sessions.getOrPut(agent.id) { ChatConversation(agent.id) }

    val loading = mutableStateOf(false)
    @JvmField
    val suggestions = mutableStateOf<List<String>>(emptyList())
    val error = mutableStateOf<String?>(null)
    val spread = mutableStateOf("three")       // tarot spread

    @JvmField
    var job: Job? = null
    @JvmField
    val attempts = mutableIntStateOf(0)

    init {
        // Starter suggestions appear only for an empty conversation. A resumed one shows none
        // until fetchSuggestions fills them.
        if (session.messages.isEmpty()) {
            suggestions.value = agent.suggestions
        }
    }

    /** The loading flag and the error message in the form the Java chat actions use. */
    fun isLoading(): Boolean = loading.value

    fun setError(message: String?) {
        error.value = message
    }

    /**
     * For example, "  hi  " becomes "hi". Blank input, or a call while loading, returns with no
     * change. The first question, cut to 18 characters, titles an untitled session. Job keeps the
     * launched request so it can be cancelled.
     */
    fun submit(rawText: String) {
        val q = rawText.trim()
        if (q.isEmpty() || loading.value) return
        error.value = null
        suggestions.value = emptyList()
        if (session.title.isEmpty()) session.title = q.take(18)
        session.messages.add(ChatMessage("user", q))
        session.updatedAt = System.currentTimeMillis()
        refresh()
        job = viewModelScope.launch { request(null) }
    }

    /** 文件分析：把文件作为一条 user 消息发给后端分析 */
    fun send(name: String, data: String?) {
        // This path does not clear the error or suggestions and does not stream. One analyze call
        // fills the placeholder answer, or on failure writes the failure text into it, so the
        // message stays either way. Null data is sent as an empty string.
        if (loading.value) return
        session.messages.add(ChatMessage("user", "📎 $name"))
        refresh()

        val answer = ChatMessage("assistant", "")
        session.messages.add(answer)
        refresh()
        loading.value = true

        job = viewModelScope.launch {
            try {
                val r = Api.service.analyze(
                    mapOf("name" to name, "b64" to (data ?: ""), "question" to "请分析这个文件的内容并给出要点")
                )
                answer.content = r.answer
            } catch (e: Exception) {
                answer.content = "❌ 分析失败：${e.message}"
            } finally {
                loading.value = false
                refresh()
            }
        }
    }

    /** 完成后向后端要新建议 */
    private suspend fun fetchSuggestions() {
        // Messages carrying the error mark are left out, the same as in request.
        val hist = session.messages
            .filter { !it.content.contains("❌") }
            .map { mapOf("role" to it.role, "content" to it.content) }
        runApi { Api.service.suggest(mapOf("agent" to agent.id, "messages" to hist)) }.onSuccess { suggestions.value = it.choices }
    }

    /** 附带共享的人格测试结果 */
    private fun personalityPayload(): Map<*, *>? = app.personalityResult.value

    /**
     * Adds an empty assistant draft, then sends every earlier message without the error mark. If
     * skipUserText is given, it is added as a final user turn in the body only and is not stored
     * in the session.
     */
    suspend fun request(skipUserText: String?) {
        loading.value = true
        val heartbeat = viewModelScope.launch { heartbeatLoop() }

        val answer = ChatMessage("assistant", "")
        session.messages.add(answer)
        refresh()

        try {
            // 去掉末尾的空 assistant 草稿，组装发送给后端的 history
            val history = session.messages
                .dropLast(1)
                .filter { !it.content.contains("❌") }
                .map { mapOf("role" to it.role, "content" to it.content) }
                .toMutableList()
            if (skipUserText != null) history.add(mapOf("role" to "user", "content" to skipUserText))

            val body = linkedMapOf<String, Any?>(
                "agent" to agent.id,
                "messages" to history
            )
            if (agent.id == "tarot") body["spread"] = spread.value
            personalityPayload()?.let { body["personality_result"] = it }

            var streamError: String? = null
            var completed = false
            // Chunks are added to the draft as they arrive. The outcomes are: an Error shows its
            // message and drops a blank draft, Done with text triggers sync and new suggestions,
            // and anything else shows the no-reply error. Text that arrives without Done is kept
            // but still reported as an error.
            SseClient.stream("api/chat", Api.gson.toJson(body))
                .filter { streamError == null }   // 出错后忽略后续事件
                .collect { ev ->
                    if (ev is SseClient.Event.Error) { streamError = ev.message; return@collect }
                    if (ev is SseClient.Event.Chunk && ev.text.isNotEmpty()) { answer.content += ev.text; refresh() }
                    if (ev is SseClient.Event.Done) { completed = true }
                }

            session.updatedAt = System.currentTimeMillis()
            val usedAnswer = answer.content.isNotBlank()
            streamError?.let {
                if (!usedAnswer) session.messages.remove(answer)
                error.value = it; refresh()
                return
            }
            if (completed && usedAnswer) {
                refresh()
                app.sync()
                fetchSuggestions()
            } else {
                if (!usedAnswer) session.messages.remove(answer)
                error.value = "没有收到回复，请稍后重试"; refresh()
            }
        } catch (e: CancellationException) {
            session.messages.removeAll { it.content.isBlank() }
            refresh()
            throw e
        } catch (e: Exception) {
            session.messages.removeAll { it.content.isBlank() }
            error.value = e.message ?: "网络异常"
            refresh()
        } finally {
            // Runs on every path, including the early return after a stream error.
            heartbeat.cancel()
            loading.value = false
        }
    }

    /** 加载期间的心跳计数 */
    private suspend fun heartbeatLoop() {
        // The wait shortens as attempts grows: 2000 ms for 0–1, 1000 ms for 2–5, and 500 ms from
        // 6. The loop runs until request cancels it.
        while (true) {
            val n = attempts.intValue
            delay(
                when {
                    n > 5 -> 500
                    n > 1 -> 1000
                    else -> 2000
                }
            )
            attempts.intValue = n + 1
        }
    }

    fun refresh() {
        // Runs in the account view model's scope, so the sync outlives this view model and the
        // caller does not wait for it.
        app.viewModelScope.launch { app.sync() }
    }
}
