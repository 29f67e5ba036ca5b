package C

import androidx.compose.runtime.Composer

/* The workshop's outlined steps: nextReplaceGroup = close the node or replace group, open [key] and read its
 * remembered value; numberText and appendNumber = the status texts built around a number. */
object Outlines {
    /**
     * [node] chooses what closes: a node (endNode) or a replace group. Closing the wrong kind
     * unbalances the composer's group stack.
     */
    @JvmStatic fun nextReplaceGroup(key: Int, composer: Composer, node: Boolean): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /**
     * numberText(3, "(", ")") gives "(3)".
     */
    @JvmStatic fun numberText(number: Int, prefix: String, suffix: String): String = prefix + number + suffix

    /**
     * Mutates [builder] and returns its whole contents, not only the appended part: "n=" plus 5
     * and ";" gives "n=5;".
     */
    @JvmStatic fun appendNumber(builder: StringBuilder, number: Int, suffix: String): String = builder.append(number).append(suffix).toString()
}
