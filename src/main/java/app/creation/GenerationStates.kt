package app.creation

/** What a GenerationViewModel shows: idle, submitting, queued or running, then completed or failed. */
interface GenerationState

/**
 * Holds no data, and as a singleton it compares by identity.
 */
object IdleState : GenerationState

/** The prompt is being submitted. */
object GeneratingState : GenerationState

/** The server's task is queued ([waitAhead] tasks ahead) or running, [elapsedSeconds] after submit. */
data class ProgressState(
    @JvmField val status: String,
    @JvmField val waitAhead: Int,
    @JvmField val elapsedSeconds: Int,
) : GenerationState

/** What the failed card's retry acts on (RechargeRetryContent): the panel's GenerationViewModel. */
interface StateHolder
