@file:Suppress("UNCHECKED_CAST")

package app.node

import app.nodes.ComposeNodeFactories as Factories

/* ComposeUiNode's constructor and setters under the recharge card's app.node names and types (the real ones by delegation). */
interface NodeFactory : Function0<Any?>
interface NodeSetter : Function2<Any?, Any?, Unit>

object ComposeNodeFactories {
    @JvmField val Constructor: NodeFactory = object : NodeFactory, Function0<Any?> by Factories.CONSTRUCTOR {}
    @JvmField val SetMeasurePolicy: NodeSetter = setter(Factories.SET_MEASURE_POLICY)
    @JvmField val SetLocalMap: NodeSetter = setter(Factories.SET_LOCALS)
    @JvmField val SetCompositeKeyHash: NodeSetter = setter(Factories.SET_KEY_HASH)
    @JvmField val SetModifier: NodeSetter = setter(Factories.SET_MODIFIER)

    private fun setter(real: Function2<*, *, *>): NodeSetter = object : NodeSetter, Function2<Any?, Any?, Unit> by (real as Function2<Any?, Any?, Unit>) {}
}
