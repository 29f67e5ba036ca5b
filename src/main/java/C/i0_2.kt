package C

import androidx.compose.runtime.Composer

/* The workshop's R8 outlines: c = close the replace group, open [key] and read its remembered value;
 * e and i = the status texts built around a number. */
object i0_2 {
    @JvmStatic fun c(key: Int, composer: Composer, node: Boolean): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    @JvmStatic fun e(number: Int, prefix: String, suffix: String): String = prefix + number + suffix

    @JvmStatic fun i(builder: StringBuilder, number: Int, suffix: String): String = builder.append(number).append(suffix).toString()
}
