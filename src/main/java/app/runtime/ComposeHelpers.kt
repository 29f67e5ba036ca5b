@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.runtime

/** The runtime's updateChangedFlags (restart blocks force their changed bit 0 before re-composing). */
object ComposeHelpers {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
