package app.text

/* kotlin.text functions under the app.text names the handlers call. */
object StringSearch {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun contains(text: CharSequence, other: CharSequence): Boolean = text.contains(other)
    @JvmStatic fun trim(text: String): CharSequence = text.trim()
}

object StringBuilders {
    @JvmStatic fun join(first: String, second: String): String = first + second
}
