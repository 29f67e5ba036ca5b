/*
 * Exposes Compose's Dialog through a static method that takes untyped function objects, so callers
 * holding a raw dismiss callback and content can show a dialog with the options' properties.
 */
package app.window

import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import app.compose.call
import app.compose.content
import app.dialog.DialogOptions

/** Dialogs.show(onDismiss, options, content, composer, changed) = Dialog(onDismiss, options' DialogProperties, content). */
object Dialogs {
    @JvmStatic fun show(onDismiss: Function0<*>, options: DialogOptions, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        composer.call { Dialog({ onDismiss() }, options.properties, content(content)!!) }
}
