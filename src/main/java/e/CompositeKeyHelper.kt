package e

import androidx.compose.runtime.Composer

/* e.CompositeKeyHelper: the composite-key-hash outline, and formatVersion(code, prefix) = prefix + code. */
object CompositeKeyHelper {
    @JvmStatic fun updateCompositeKey(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) =
        app.util.CompositeKeyHelper.updateKey(hash, composer, value, setter)

    @JvmStatic fun formatVersion(code: Int, prefix: String): String = prefix + code
}
