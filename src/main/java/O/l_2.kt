package O

import androidx.compose.runtime.Composer

/** Composer.Companion under its obfuscated name: l_2.a = Composer.Empty, the marker of an unset remembered slot. */
object l_2 {
    @JvmField val a: Any = Composer.Empty
}
