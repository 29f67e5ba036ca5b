package O2

/** kotlin.jvm.internal.Lambda under its obfuscated name O2.l_2: the base of a lambda class of [arity] parameters. */
abstract class l_2(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)
