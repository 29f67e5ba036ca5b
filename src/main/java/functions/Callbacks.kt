package functions

/*
 * Callback types only app classes implement: ClickAction = () -> Any?, whose implementations
 * override either invoke or its other name run; NavActions = (Any?) -> Any?.
 */
interface ClickAction : Function0<Any?> {
    fun run(): Any? = invoke()

    override fun invoke(): Any? = run()
}

interface NavActions : Function1<Any?, Any?>
