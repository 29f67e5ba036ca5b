@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package y0

import androidx.compose.ui.node.ComposeUiNode

/* ComposeUiNode's companion under the workshop's names: i_2.b = Constructor, c = SetModifier,
 * d = SetResolvedCompositionLocals, e = SetMeasurePolicy, f = SetCompositeKeyHash; j_2.I = the companion. */
interface n_2 : Function0<Any?>
interface h_2 : Function2<Any?, Any?, Unit>

@Suppress("UNCHECKED_CAST")
object i_2 {
    @JvmField val b: n_2 = object : n_2, Function0<Any?> by ComposeUiNode.Constructor {}
    @JvmField val c: h_2 = setter(ComposeUiNode.SetModifier)
    @JvmField val d: h_2 = setter(ComposeUiNode.SetResolvedCompositionLocals)
    @JvmField val e: h_2 = setter(ComposeUiNode.SetMeasurePolicy)
    @JvmField val f: h_2 = setter(ComposeUiNode.SetCompositeKeyHash)

    private fun setter(real: Function2<*, *, *>): h_2 = object : h_2, Function2<Any?, Any?, Unit> by (real as Function2<Any?, Any?, Unit>) {}
}

object j_2 {
    @JvmField val I: Any = ComposeUiNode.Companion
}
