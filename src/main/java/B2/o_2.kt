package B2

/** kotlin.Unit under its obfuscated name: o_2.a = Unit. */
object o_2 {
    @JvmField val a: Unit = Unit
}
