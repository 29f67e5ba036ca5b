package node

import app.nodes.ComposeNodeFactories

/* ComposeUiNode's companion and node setters under the account lambdas' names (see app.nodes). */
object UiNodeCompanion {
    @JvmField val constructor: Function0<Any?> = ComposeNodeFactories.CONSTRUCTOR
    @JvmField val setMeasurePolicy: Function2<*, *, *> = ComposeNodeFactories.SET_MEASURE_POLICY
    @JvmField val setLocals: Function2<*, *, *> = ComposeNodeFactories.SET_LOCALS
    @JvmField val setKeyHash: Function2<*, *, *> = ComposeNodeFactories.SET_KEY_HASH
    @JvmField val setModifier: Function2<*, *, *> = ComposeNodeFactories.SET_MODIFIER
}

/** The same constructor and setters under the settings panel's NodeOps names. */
object NodeOps {
    @JvmField val factory: Function0<Any?> = ComposeNodeFactories.CONSTRUCTOR
    @JvmField val setMeasurePolicy: Function2<*, *, *> = ComposeNodeFactories.SET_MEASURE_POLICY
    @JvmField val setLocals: Function2<*, *, *> = ComposeNodeFactories.SET_LOCALS
    @JvmField val setKeyHash: Function2<*, *, *> = ComposeNodeFactories.SET_KEY_HASH
    @JvmField val setModifier: Function2<*, *, *> = ComposeNodeFactories.SET_MODIFIER
}

object UiNode {
    @JvmField val COMPANION: Any = app.nodes.ComposeUi.Companion
}
