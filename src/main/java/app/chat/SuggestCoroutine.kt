/*
 * Posts the session agent's id and the messages, keyed "agent" and "messages", to
 * Api.service.suggest and returns its reply.
 */
package app.chat

import com.garlerix.acc.data.Api

class SuggestCoroutine(
    private val session: AgentViewModel,
    private val messages: ArrayList<Any?>
) {
    suspend fun execute(): Any? {
        val s = Api.service
        val payload = mapOf(
            "agent" to session.agent.id,
            "messages" to messages
        )
        return s.suggest(payload)
    }
}
