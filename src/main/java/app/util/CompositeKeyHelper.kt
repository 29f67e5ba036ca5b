package app.util

import androidx.compose.runtime.Composer

/** The R8 outline writing a new node's composite key hash: remember it, then apply it to the node. */
object CompositeKeyHelper {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun updateKey(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        // Remembered first, then applied, so the slot table and the node hold the same hash.
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }
}
