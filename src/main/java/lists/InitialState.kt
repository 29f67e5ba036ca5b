package lists

/** The empty list a list state starts from (kotlin.collections.EmptyList). */
object InitialState {
    /**
     * Read-only and shared by every list state, so an update must build a new list rather than add
     * to this one.
     */
    @JvmField val INSTANCE: List<Any?> = emptyList()
}
