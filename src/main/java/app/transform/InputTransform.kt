package app.transform

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/** The text field's visual transformation: masked (password dots) or none. */
interface InputTransform : VisualTransformation

/**
 * Delegation keeps the type an InputTransform while PasswordVisualTransformation does the masking.
 */
class HiddenInputTransform : InputTransform, VisualTransformation by PasswordVisualTransformation()

object InputTransforms {
    /**
     * VisualTransformation.None wrapped so it fits where an InputTransform is required.
     */
    @JvmField val NONE: InputTransform = object : InputTransform, VisualTransformation by VisualTransformation.None {}
}
