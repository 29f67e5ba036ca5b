package app.text

/* The string-joining outline under the app.text name the workshop's text update calls. */
object StringBuilders {
    /**
     * Both parameters are non-null, so a null from Java throws before joining.
     */
    @JvmStatic fun join(first: String, second: String): String = first + second
}
