package app.chat

class CommandCoroutine(
    private val session: AgentViewModel,
    private val command: String
) {
    /**
     * Suspends until the session's request for this command returns.
     */
    suspend fun execute() {
        session.request(command)
    }
}
