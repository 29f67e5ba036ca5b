@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package y0

import androidx.compose.ui.node.ComposeUiNode

/* ComposeUiNode's constructor and node setters under the y0 names and types the home screen (and, as n_2 / h_2, the workshop) declares, the real ones by delegation. */
interface NodeConstructor : n_2
interface NodeSetter : h_2

@Suppress("UNCHECKED_CAST")
object ComposeUiNodeSetters {
    @JvmField val Constructor: NodeConstructor = object : NodeConstructor, Function0<Any?> by ComposeUiNode.Constructor {}
    @JvmField val SetMeasurePolicy: NodeSetter = setter(ComposeUiNode.SetMeasurePolicy)
    @JvmField val SetResolvedCompositionLocals: NodeSetter = setter(ComposeUiNode.SetResolvedCompositionLocals)
    @JvmField val SetCompositeKeyHash: NodeSetter = setter(ComposeUiNode.SetCompositeKeyHash)
    @JvmField val SetModifier: NodeSetter = setter(ComposeUiNode.SetModifier)

    private fun setter(real: Function2<*, *, *>): NodeSetter =
        object : NodeSetter, Function2<Any?, Any?, Unit> by (real as Function2<Any?, Any?, Unit>) {}
}
