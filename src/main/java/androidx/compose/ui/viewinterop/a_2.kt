package androidx.compose.ui.viewinterop

import androidx.compose.runtime.Composer
import O.runIn
import android.content.Context
import android.view.View
import androidx.compose.ui.Modifier

/** AndroidView under the workshop's obfuscated a_2: b(factory, modifier, update, composer, changed). */
object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(factory: Function1<*, *>, modifier: Modifier, update: Function1<*, *>?, composer: Composer, changed: Int) = composer.runIn {
        AndroidView(factory as (Context) -> View, modifier, (update ?: NoOpUpdate) as (View) -> Unit)
    }
}
