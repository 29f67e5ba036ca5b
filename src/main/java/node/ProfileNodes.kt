/*
 * Re-exposes app.nodes' node constructor, setters and ComposeUi companion under this package's
 * names; each field holds the object it is read from.
 */
package node

import app.nodes.ComposeNodeFactories as Factories

/*
 * ComposeUiNode's companion, constructor and node setters under the profile lambdas' names
 * (ComposeNodeFactories; see app.nodes).
 */
object ComposeNodeFactories {
    @JvmField val constructor: Function0<Any?> = Factories.CONSTRUCTOR
    @JvmField val setMeasurePolicy: Function2<*, *, *> = Factories.SET_MEASURE_POLICY
    @JvmField val setLocalMap: Function2<*, *, *> = Factories.SET_LOCALS
    @JvmField val setCompositeKeyHash: Function2<*, *, *> = Factories.SET_KEY_HASH
    @JvmField val setModifier: Function2<*, *, *> = Factories.SET_MODIFIER
}

object ComposeUi {
    /**
     * Companion and INSTANCE hold one object, so either name reaches it.
     */
    @JvmField val Companion: Any = app.nodes.ComposeUi.Companion
    @JvmField val INSTANCE: Any = app.nodes.ComposeUi.Companion
}
