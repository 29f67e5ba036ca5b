@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package O

/** Obfuscated runtime helpers: d_2.X = updateChangedFlags. */
object d_2 {
    @JvmStatic fun X(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
