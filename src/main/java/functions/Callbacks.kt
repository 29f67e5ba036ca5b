package functions

/*
 * Callback types only app classes implement: ClickAction = () -> Any?, whose implementations
 * override either invoke or its other name run, the same type as app.functions.ClickAction (both
 * names occur for one callback, as in ResultDialog's actions); NavActions = (Any?) -> Any?.
 */
interface ClickAction : app.functions.ClickAction {
    /**
     * Each default calls the other, so an implementation must override at least one of them, or
     * calls recurse without end.
     */
    fun run(): Any? = invoke()

    override fun invoke(): Any? = run()
}

interface NavActions : Function1<Any?, Any?>
