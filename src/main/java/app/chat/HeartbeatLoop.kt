package app.chat

import kotlinx.coroutines.delay

class HeartbeatLoop(private val session: AgentViewModel) {
    // Cancels the job once a 30-second interval passes without the counter changing.
    suspend fun execute() {
        var attempt = session.attempts.intValue
        // Polls every 30 seconds; any change in the counter restarts the wait.
        while (true) {
            delay(30_000)
            if (session.attempts.intValue == attempt) {
                break
            }
            attempt = session.attempts.intValue
        }
        // Reached only after a full quiet interval; a null job is skipped.
        session.job?.cancel(null)
    }
}
