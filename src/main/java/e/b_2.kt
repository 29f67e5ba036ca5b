package e

import O.p_2

/** The workshop's composite-key outline e.b_2.j: remember the node's key hash and set it on the node (see app.util.CompositeKeyHelper). */
object b_2 {
    @JvmStatic fun j(hash: Int, composer: p_2, value: Int, setter: Function2<*, *, *>) = app.util.CompositeKeyHelper.updateKey(hash, composer.a, value, setter)
}
