package app.dialog

import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy

/**
 * DialogProperties as ImagePanel builds them, `new DialogOptions(dismissOnBackPress,
 * dismissOnClickOutside, securePolicy, usePlatformDefaultWidth, decorFitsSystemWindows)`, the policy
 * an R8-unboxed enum (its ordinal plus one: 1 is Inherit).
 */
class DialogOptions(
    dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, securePolicy: Int, usePlatformDefaultWidth: Boolean,
    decorFitsSystemWindows: Boolean,
) {
    /**
     * entries[securePolicy - 1]: 1 maps to the first entry, Inherit; 0, or a value above the entry
     * count, throws IndexOutOfBoundsException.
     */
    val properties = DialogProperties(dismissOnBackPress, dismissOnClickOutside, SecureFlagPolicy.entries[securePolicy - 1],
        usePlatformDefaultWidth, decorFitsSystemWindows)
}
