@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.nodes

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode

/*
 * The layout-node constructor and setters UiComponents emits nodes with: ComposeUi.Companion is
 * ComposeUiNode.Companion, ComposeNodeFactories.X its Constructor / Set* members.
 */
@OptIn(ExperimentalComposeUiApi::class)
object ComposeNodeFactories {
    /**
     * These are plain function-object fields, so code typed against Function0 or Function2 can
     * pass the node constructor and setters along without going through ComposeUiNode's companion.
     */
    @JvmField val CONSTRUCTOR: Function0<Any?> = ComposeUiNode.Constructor
    @JvmField val SET_MEASURE_POLICY: Function2<*, *, *> = ComposeUiNode.SetMeasurePolicy
    @JvmField val SET_LOCALS: Function2<*, *, *> = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val SET_KEY_HASH: Function2<*, *, *> = ComposeUiNode.SetCompositeKeyHash
    @JvmField val SET_MODIFIER: Function2<*, *, *> = ComposeUiNode.SetModifier
}

object ComposeUi {
    @JvmField val Companion: Any = ComposeUiNode.Companion
}
