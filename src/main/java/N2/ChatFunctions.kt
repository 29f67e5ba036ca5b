package N2

/*
 * More obfuscated Kotlin function types that only app classes implement (see Functions.kt):
 * c_2 = (Any?) -> Any?, g_2 = the lazy-list item lambda (scope, index, composer, changed) -> Any?
 * with its invoke named g.
 */
interface c_2 : Function1<Any?, Any?>

interface g_2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun g(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any?

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? = g(scope, index, composer, changed)
}
