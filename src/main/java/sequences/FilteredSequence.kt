package sequences

/** kotlin.sequences' FilteringSequence (internal) under the settings panel's name: the elements whose test gives [sendWhen]. */
class FilteredSequence<T>(private val source: Sequence<T>, private val sendWhen: Boolean, private val predicate: (T) -> Boolean) : Sequence<T> {
    /**
     * Lazy and re-filtered on every iteration. With sendWhen false, it keeps the elements the
     * predicate rejects.
     */
    override fun iterator(): Iterator<T> = source.filter { predicate(it) == sendWhen }.iterator()
}
