package app.state

import androidx.compose.runtime.Composer

/*
 * app.state helpers UiComponents calls:
 *   GroupSlots.cached(key, composer, false) -> the R8 outline closing the previous remember group and
 *     opening the next: endReplaceGroup(); startReplaceGroup(key); rememberedValue()
 *   InputOptions(keyboardType, mask)         -> KeyboardOptions(keyboardType = ...), see InputField
 *   LinkText.show(...)                       -> foundation ClickableText
 */
object GroupSlots {
    @JvmStatic
    fun cached(key: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") node: Boolean): Any? {
        // The open replace group must close before the keyed one opens, or the group nesting
        // breaks.
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        // This is Composer.Empty when the group stores nothing yet.
        return composer.rememberedValue()
    }
}
