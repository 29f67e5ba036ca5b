package functions

/*
 * Callback types only app classes implement: ClickAction = () -> Any?, whose implementations
 * override either invoke or its other name run (also an app.functions.ClickAction, which the workshop
 * hands them on as); NavActions = (Any?) -> Any?.
 */
interface ClickAction : app.functions.ClickAction {
    fun run(): Any? = invoke()

    override fun invoke(): Any? = run()
}

interface NavActions : Function1<Any?, Any?>
