package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CommandCoroutine(
    private val session: AgentViewModel,
    private val command: String
) : suspend (CoroutineScope) -> Unit {
    /** The form the rewrite action builds it in: (continuation, command, session). */
    constructor(continuation: Continuation<*>?, command: String, session: AgentViewModel) : this(session, command)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    /**
     * Suspends until the session's request for this command returns.
     */
    suspend fun execute() {
        session.request(command)
    }
}
