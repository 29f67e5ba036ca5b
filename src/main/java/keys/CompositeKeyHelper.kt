package keys

/** The data-class hash step for a Boolean under keys.CompositeKeyHelper: (hash + value's hash) * multiplier. */
object CompositeKeyHelper {
    @JvmStatic fun mixBooleanHash(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
}
