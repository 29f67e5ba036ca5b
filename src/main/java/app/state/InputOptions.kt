package app.state

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/** KeyboardOptions as UiComponents builds them: the keyboard type by its number, the rest defaults. */
class InputOptions(val keyboardType: Int, @Suppress("UNUSED_PARAMETER") mask: Int) {
    /**
     * The options are rebuilt on every read. Numbers 1 and 3 to 8 map to a type; 2, 9 and any
     * other number give Unspecified.
     */
    val options: KeyboardOptions
        get() = KeyboardOptions(keyboardType = when (keyboardType) {
            1 -> KeyboardType.Text
            3 -> KeyboardType.Number
            4 -> KeyboardType.Phone
            5 -> KeyboardType.Uri
            6 -> KeyboardType.Email
            7 -> KeyboardType.Password
            8 -> KeyboardType.NumberPassword
            else -> KeyboardType.Unspecified
        })
}
