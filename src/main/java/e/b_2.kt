package e

import androidx.compose.runtime.Composer

/** The workshop's composite-key outline e.b_2.j: remember the node's key hash and set it on the node (see app.util.CompositeKeyHelper). */
object b_2 {
    @JvmStatic fun j(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = app.util.CompositeKeyHelper.updateKey(hash, composer, value, setter)
}
