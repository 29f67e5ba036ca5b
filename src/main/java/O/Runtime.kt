package O

import androidx.compose.runtime.Composer

/* Obfuscated runtime names: ComposeHelpers.set = Updater.set, Remember.empty = Composer.Empty. */
object ComposeHelpers {
    @JvmStatic fun set(setter: Function2<*, *, *>, composer: Composer, value: Any?) =
        app.compose.ComposeHelpers.setValue(setter, composer, value)
}

object Remember {
    @JvmField val empty: Any = Composer.Empty
}
