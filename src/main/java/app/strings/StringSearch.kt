package app.strings

/* kotlin.text functions under the app.strings names TextUpdater calls. */
object StringSearch {
    @JvmStatic fun trim(text: String): CharSequence = text.trim()
    @JvmStatic fun take(n: Int, text: String): String = text.take(n)
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
