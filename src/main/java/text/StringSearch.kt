package text

/**
 * Bridge for the decompiled `text.StringSearch`: kotlin.text's String.endsWith(suffix) and the
 * default-argument form of String.lastIndexOf(string), whose mask comes first.
 */
object StringSearch {
    @JvmStatic fun contains(s: String, other: String): Boolean = s.contains(other)

    @JvmStatic fun endsWith(s: String, suffix: String): Boolean = s.endsWith(suffix)

    @JvmStatic fun lastIndexOf(mask: Int, s: String, string: String): Int = s.lastIndexOf(string)
}
