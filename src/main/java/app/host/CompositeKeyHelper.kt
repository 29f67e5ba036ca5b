package app.host

import androidx.compose.runtime.Composer

/** The composite-key outline under app.host.CompositeKeyHelper.setKeyHash (see app.util.CompositeKeyHelper). */
object CompositeKeyHelper {
    @JvmStatic fun setKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) =
        app.util.CompositeKeyHelper.updateKey(hash, composer, value, setter)
}
