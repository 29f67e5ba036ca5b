package composition

import androidx.compose.runtime.Composer
import app.util.CompositeKeyHelper as Helper

/** The composite-key-hash outline under composition.CompositeKeyHelper (see app.util.CompositeKeyHelper). */
object CompositeKeyHelper {
    @JvmStatic fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) =
        Helper.updateKey(hash, composer, value, setter)
}
