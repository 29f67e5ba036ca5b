package core

/**
 * The (agent id, preset message) pair ActionHandler builds for a quick prompt: kotlin.Pair's
 * fields under the name it uses (Pair itself is final).
 */
class AgentMessage(@JvmField val first: Any?, @JvmField val second: Any?)
