package N2

/*
 * Obfuscated Kotlin function types that only app classes implement: a_2 = () -> Any? with its
 * invoke named b (also a click action of both kinds, as the workshop hands it on to both), e_2 =
 * (Any?, Any?) -> Any?, f_2 = (Any?, Any?, Any?) -> Any? with invoke named c.
 */
interface a_2 : functions.ClickAction {
    fun b(): Any?

    override fun invoke(): Any? = b()
}

interface e_2 : Function2<Any?, Any?, Any?>

interface f_2 : Function3<Any?, Any?, Any?, Any?> {
    fun c(receiver: Any?, composer: Any?, flags: Any?): Any?

    override fun invoke(receiver: Any?, composer: Any?, flags: Any?): Any? = c(receiver, composer, flags)
}
