package y0

/* ComposeUiNode's companion under the workshop's names: i_2.b = Constructor, c = SetModifier,
 * d = SetResolvedCompositionLocals, e = SetMeasurePolicy, f = SetCompositeKeyHash (the home's
 * ComposeUiNodeSetters, whose types are these); j_2.I = the companion. */
interface n_2 : Function0<Any?>
interface h_2 : Function2<Any?, Any?, Unit>

object i_2 {
    @JvmField val b: n_2 = ComposeUiNodeSetters.Constructor
    @JvmField val c: h_2 = ComposeUiNodeSetters.SetModifier
    @JvmField val d: h_2 = ComposeUiNodeSetters.SetResolvedCompositionLocals
    @JvmField val e: h_2 = ComposeUiNodeSetters.SetMeasurePolicy
    @JvmField val f: h_2 = ComposeUiNodeSetters.SetCompositeKeyHash
}

object j_2 {
    @JvmField val I: Any = app.nodes.ComposeUi.Companion
}
