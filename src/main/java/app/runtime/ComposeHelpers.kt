@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.runtime

/** The runtime's updateChangedFlags (restart blocks force their changed bit 0 before re-composing). */
object ComposeHelpers {
    @JvmStatic fun set(setter: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, value: Any?) =
        app.compose.ComposeHelpers.setValue(setter, composer, value)

    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

/** Composer.Empty, the marker of an unset remembered slot, under app.runtime.Remember.EMPTY. */
object Remember {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
