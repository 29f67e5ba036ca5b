package messages

/** A (title, text) pair as OrderHistoryContent's mode 0 reads it: kotlin.Pair's two values under its field names. */
class AgentMessage(@JvmField val title: Any?, @JvmField val subtitle: Any?)
