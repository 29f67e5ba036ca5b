package strings

/** The string-building outline: concat(builder, text, suffix) appends both and returns the string. */
object StringBuilders {
    @JvmStatic fun concat(builder: StringBuilder, text: String?, suffix: String): String =
        builder.append(text).append(suffix).toString()
}
