/*
 * Gives callers that pass the composer as an argument an AndroidView call with untyped factory and
 * update lambdas.
 */
package androidx.compose.ui.viewinterop

import androidx.compose.runtime.Composer
import O.runIn
import android.content.Context
import android.view.View
import androidx.compose.ui.Modifier

/** AndroidView for the workshop: AndroidView(factory, modifier, update, composer, changed). */
object AndroidView_androidKtBridge {
    /**
     * Both lambdas are cast to the view types unchecked. A null update becomes NoOpUpdate, which
     * leaves the view as the factory built it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("AndroidView") fun androidViewOf(factory: Function1<*, *>, modifier: Modifier, update: Function1<*, *>?, composer: Composer, changed: Int) = composer.runIn {
        AndroidView(factory as (Context) -> View, modifier, (update ?: NoOpUpdate) as (View) -> Unit)
    }
}
