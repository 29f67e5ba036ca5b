package text

/** Bridge for the decompiled `text.StringHelpers`: kotlin.text's String.startsWith(prefix, ignoreCase). */
object StringHelpers {
    @JvmStatic fun startsWith(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)
}
