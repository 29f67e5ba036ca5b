package keys

import androidx.compose.runtime.Composer
import app.util.CompositeKeyHelper as Helper

/**
 * keys.CompositeKeyHelper: the data-class hash step for a Boolean or a Long, (hash + value's hash) * multiplier,
 * and the composite-key-hash outline (see app.util.CompositeKeyHelper).
 */
object CompositeKeyHelper {
    @JvmStatic fun apply(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = applyKeyHash(hash, composer, value, setter)

    /**
     * For example, hash 1, multiplier 31 and true (hash 1231) give (1 + 1231) * 31 = 38192. Int
     * arithmetic wraps on overflow.
     */
    @JvmStatic fun mixBooleanHash(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /**
     * Here value comes before multiplier, the reverse of mixBooleanHash's order.
     */
    @JvmStatic fun mixLongHash(hash: Int, value: Long, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = Helper.updateKey(hash, composer, value, setter)
}
