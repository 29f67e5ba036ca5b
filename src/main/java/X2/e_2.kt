package X2

/** kotlin.text.StringsKt under the obfuscated X2.e_2 the chat handlers call: a0 = isBlank. */
object e_2 {
    @JvmStatic fun a0(text: CharSequence): Boolean = text.isBlank()
}
