package strings

/** The string-building outline: concat(builder, text, suffix) appends both and returns the string; appendAll appends four texts. */
object StringBuilders {
    @JvmStatic fun concat(prefix: String, text: String, suffix: String): String = prefix + text + suffix

    /**
     * For example, join(3, "a", "b") gives "a3b".
     */
    @JvmStatic fun join(number: Int, prefix: String, suffix: String): String = prefix + number + suffix

    /**
     * Mutates the given builder. A null text is appended as "null".
     */
    @JvmStatic fun concat(builder: StringBuilder, text: String?, suffix: String): String =
        builder.append(text).append(suffix).toString()

    /** The data-class hash step for a String: (hash + text's hash) * multiplier. */
    @JvmStatic fun mixStringHash(hash: Int, multiplier: Int, text: String?): Int = (hash + text.hashCode()) * multiplier

    /** Appends [text] (a null one as "null") and [suffix] and returns the string. */
    @JvmStatic fun appendAndBuild(builder: StringBuilder, text: String?, suffix: String): String = concat(builder, text, suffix)

    /**
     * Null arguments are appended as "null". It returns the same builder, not a copy.
     */
    @JvmStatic fun appendAll(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?): StringBuilder =
        builder.append(a).append(b).append(c).append(d)
}
