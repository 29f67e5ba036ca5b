package C

import O.p_2

/* The workshop's R8 outlines: c = close the replace group, open [key] and read its remembered value;
 * e and i = the status texts built around a number. */
object i0_2 {
    @JvmStatic fun c(key: Int, composer: p_2, node: Boolean): Any? {
        composer.q(node)
        composer.W(key)
        return composer.M()
    }

    @JvmStatic fun e(number: Int, prefix: String, suffix: String): String = prefix + number + suffix

    @JvmStatic fun i(builder: StringBuilder, number: Int, suffix: String): String = builder.append(number).append(suffix).toString()
}
