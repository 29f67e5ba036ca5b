package app.creation

import androidx.compose.runtime.MutableState

/** Writes the value it is called with into [state] (the home input text, kind 9; the open category, kind 10). */
class TextStateSetter(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any value is stored as is, and kind only tags the caller.
        state.value = value
    }
}
