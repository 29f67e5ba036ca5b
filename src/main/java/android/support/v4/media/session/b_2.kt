package android.support.v4.media.session

import androidx.compose.runtime.Composer
import O.runIn
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable

/** rememberSaveable under the workshop's obfuscated b_2.b0(inputs, saver, init, composer, changed, mask). */
object b_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b0(inputs: Array<Any?>, saver: Saver<*, *>?, init: Function0<*>, composer: Composer, changed: Int, mask: Int): Any? =
        composer.runIn { rememberSaveable(*inputs, saver = (saver ?: autoSaver<Any>()) as Saver<Any, out Any>) { init() as Any } }
}
