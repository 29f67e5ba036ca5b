@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package runtime

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.Composer
import app.compose.ComposeHelpers as Helpers

/*
 * runtime.* names of the account and profile lambdas: ComposeHelpers.set(setter, composer, value)
 * = Updater.set, updateChangedFlags = the runtime's; EffectResult / Disposable are
 * DisposableEffectResult as the app's effect results implement it.
 */
object ComposeHelpers {
    @JvmStatic fun set(setter: Function2<*, *, *>, composer: Composer, value: Any?) = Helpers.setValue(setter, composer, value)

    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

interface EffectResult : DisposableEffectResult

/** An effect result whose disposal is named for what it clears. */
interface Disposable : DisposableEffectResult {
    fun clearWxPayResult()

    override fun dispose() = clearWxPayResult()
}
