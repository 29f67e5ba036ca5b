package y0

import app.nodes.ComposeNodeFactories as Nodes

/* ComposeUiNode's companion and node setters under the obfuscated y0 names (see app.nodes). */
object ComposeNodeFactories {
    @JvmField val constructor: Function0<Any?> = Nodes.CONSTRUCTOR
    @JvmField val setMeasurePolicy: Function2<*, *, *> = Nodes.SET_MEASURE_POLICY
    @JvmField val setResolvedCompositionLocals: Function2<*, *, *> = Nodes.SET_LOCALS
    @JvmField val setCompositeKeyHash: Function2<*, *, *> = Nodes.SET_KEY_HASH
    @JvmField val setModifier: Function2<*, *, *> = Nodes.SET_MODIFIER
}

object ComposeUi {
    @JvmField val instance: Any = app.nodes.ComposeUi.Companion
}
