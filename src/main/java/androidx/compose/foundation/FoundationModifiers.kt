package androidx.compose.foundation

import androidx.compose.ui.Modifier

/**
 * clickable under the name the home screen calls, with its defaults mask (bit 0 enabled, 1 label).
 */
object FoundationModifiers {
    /**
     * Bit 1 drops the label to null. For example, defaults 3 gives enabled true and no click
     * label.
     */
    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClickLabel = if (defaults and 2 != 0) null else label) { onClick() }
}
