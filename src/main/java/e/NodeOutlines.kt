package e

import androidx.compose.runtime.Composer

/** The outlined composite-key step of a layout node: remembers [hash] and sets it on the node with [setter]. */
object NodeOutlines {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        // The hash is remembered first. apply records setter to run on the node later, with value.
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }
}
