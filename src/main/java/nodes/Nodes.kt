@file:Suppress("UNCHECKED_CAST")

package nodes

import app.nodes.ComposeNodeFactories as Factories

/* ComposeUiNode's constructor and setters under the workshop pieces' nodes.* names and types (the real ones by delegation). */
interface NodeConstructor : Function0<Any?>
interface SetCompositeKeyHash : Function2<Any?, Any?, Unit>

object ComposeNodeFactories {
    /**
     * The wrapper forwards invoke to Factories.CONSTRUCTOR, so every node still comes from the
     * shared constructor.
     */
    @JvmField val constructor: NodeConstructor = object : NodeConstructor, Function0<Any?> by Factories.CONSTRUCTOR {}
    @JvmField val setMeasurePolicy: Function2<*, *, *> = Factories.SET_MEASURE_POLICY
    @JvmField val setLocals: Function2<*, *, *> = Factories.SET_LOCALS
    /**
     * The cast is unchecked, so an argument of the wrong type fails only when the setter actually
     * runs.
     */
    @JvmField val setKeyHash: SetCompositeKeyHash = object : SetCompositeKeyHash, Function2<Any?, Any?, Unit> by (Factories.SET_KEY_HASH as Function2<Any?, Any?, Unit>) {}
    @JvmField val setModifier: Function2<*, *, *> = Factories.SET_MODIFIER
}
