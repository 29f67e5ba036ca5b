package functions

/* Callback types only app classes implement: ClickAction = () -> Any? with its invoke named run, NavActions = (Any?) -> Any?. */
interface ClickAction : Function0<Any?> {
    fun run(): Any?

    override fun invoke(): Any? = run()
}

interface NavActions : Function1<Any?, Any?>
