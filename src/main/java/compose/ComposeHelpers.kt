@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package compose

import androidx.compose.runtime.Composer
import app.compose.ComposeHelpers as Helpers

/* compose.* names of the order and payment-sheet lambdas: setNodeProperty = Updater.set, updateChangedFlags = the runtime's. */
object ComposeHelpers {
    @JvmStatic fun setNodeProperty(setter: Function2<*, *, *>, composer: Composer, value: Any?) = Helpers.setValue(setter, composer, value)

    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
