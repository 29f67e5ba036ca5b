package helpers

import androidx.compose.runtime.Composer

/**
 * The data-class helpers Plan calls: one step of its hashCode, and the end of its toString; and the
 * R8 outline the friends list calls between two remembered values: close the current group (a node
 * when [node]), open the replace group [key] and read its remembered value.
 */
object StringBuilders {
    @JvmStatic fun nextGroupValue(key: Int, composer: Composer, node: Boolean): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    @JvmStatic fun hashWith(hash: Int, factor: Int, value: String): Int = (hash + value.hashCode()) * factor

    @JvmStatic fun finish(sb: StringBuilder, value: String?, end: String): String = sb.append(value).append(end).toString()
}
