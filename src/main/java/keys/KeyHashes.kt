package keys

import androidx.compose.runtime.Composer
import app.util.CompositeKeyHelper

/** The composite-key-hash outline (see app.util.CompositeKeyHelper). */
object KeyHashes {
    @JvmStatic fun apply(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) =
        CompositeKeyHelper.updateKey(hash, composer, value, setter)
}
