@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package O

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.cancel

/*
 * The workshop's composer, O.p_2 (R8's name of ComposerImpl): it holds the runtime's Composer [a]
 * and forwards the one-letter members WorkshopComposablesKt calls. Y = startRestartGroup,
 * u = endRestartGroup, W = startReplaceGroup, q(false/true) = endReplaceGroup/endNode,
 * M = rememberedValue, g0 = updateRememberedValue, f = changed(Any?), h = changedInstance,
 * d/g/c = changed(Int/Boolean/Float), D = skipping, R = skipToGroupEnd,
 * m = currentCompositionLocalMap, a0 = startReusableNode, l = createNode, j0 = useNode, k = consume,
 * O_3 = inserting, P_3 = compoundKeyHash. The workshop's entry points wrap the runtime's composer
 * in it and the bridges it calls unwrap it.
 */
class p_2(@JvmField val a: Composer) {
    fun Y(key: Int) { a.startRestartGroup(key) }

    fun u(): q0_2? = a.endRestartGroup()?.let { scope -> q0_2().also { holder -> scope.updateScope { c, i -> holder.d?.invoke(c, i) } } }

    fun W(key: Int) = a.startReplaceGroup(key)

    fun q(node: Boolean) = if (node) a.endNode() else a.endReplaceGroup()

    fun M(): Any? = a.rememberedValue()

    fun g0(value: Any?) = a.updateRememberedValue(value)

    fun f(value: Any?): Boolean = a.changed(value)

    fun h(value: Any?): Boolean = a.changedInstance(value)

    fun d(value: Int): Boolean = a.changed(value)

    fun g(value: Boolean): Boolean = a.changed(value)

    fun c(value: Float): Boolean = a.changed(value)

    fun D(): Boolean = a.skipping

    fun R() = a.skipToGroupEnd()

    fun m(): m0_2 = m0_2(a.currentCompositionLocalMap)

    fun a0() = a.startReusableNode()

    fun l(factory: Function0<*>) = a.createNode(factory)

    fun j0() = a.useNode()

    fun k(local: CompositionLocal<*>): Any? = a.consume(local)

    fun O_3(): Boolean = a.inserting

    fun P_3(): Int = a.compoundKeyHash
}

/** The restart scope u() returns: the runtime recomposes through the block the workshop stores in [d]. */
class q0_2 {
    @JvmField var d: Function2<Any?, Any?, Any?>? = null
}

/** The composition locals m() returns, handed on to the node's locals setter. */
class m0_2(@JvmField val map: CompositionLocalMap)

/** The state policy the workshop reads as V_2.f: structuralEqualityPolicy(). */
interface V_2 : SnapshotMutationPolicy<Any?> {
    companion object {
        @JvmField val f: V_2 = object : V_2, SnapshotMutationPolicy<Any?> by structuralEqualityPolicy() {}
    }
}

/** rememberCoroutineScope's holder: keeps the composition's scope [a] and cancels it when forgotten. */
class y_2(@JvmField val a: e3.d_2) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = a.cancel()

    override fun onAbandoned() = a.cancel()
}
