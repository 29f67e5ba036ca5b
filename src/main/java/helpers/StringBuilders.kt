package helpers

/** The data-class helpers Plan calls: one step of its hashCode, and the end of its toString. */
object StringBuilders {
    @JvmStatic fun hashWith(hash: Int, factor: Int, value: String): Int = (hash + value.hashCode()) * factor

    @JvmStatic fun finish(sb: StringBuilder, value: String?, end: String): String = sb.append(value).append(end).toString()
}
