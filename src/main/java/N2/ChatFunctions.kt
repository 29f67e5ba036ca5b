package N2

/** An obfuscated Kotlin function type that only app classes implement: c_2 = (Any?) -> Any?. */
interface c_2 : Function1<Any?, Any?>

