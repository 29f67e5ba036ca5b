/*
 * Gives callers that pass the composer as an argument a rememberSaveable call, spreading the
 * inputs array into its vararg keys.
 */
package android.support.v4.media.session

import androidx.compose.runtime.Composer
import O.runIn
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable

/** rememberSaveable for the workshop: rememberSaveable(inputs, saver, init, composer, changed, mask). */
object RememberSaveableKt {
    /**
     * A null saver falls back to autoSaver. The cast to Saver<Any, out Any> is unchecked, so a
     * mismatched saver is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("rememberSaveable") fun rememberSaveableOf(inputs: Array<Any?>, saver: Saver<*, *>?, init: Function0<*>, composer: Composer, changed: Int, mask: Int): Any? =
        composer.runIn { rememberSaveable(*inputs, saver = (saver ?: autoSaver<Any>()) as Saver<Any, out Any>) { init() as Any } }
}
