package app.creation

import androidx.compose.runtime.Composer
import runtime.ComposeHelpers.updateChangedFlags
import androidx.compose.ui.Modifier
import app.functions.ClickAction
import app.ui.UiComponents

/**
 * Restart block of UiComponents.ImagePanel (variant 2, last argument its modifier) and ResultDialog
 * (variant 3, its close action). ActionBarContent's variants 2 and 3 are the same, but that class
 * also restarts the workshop screen, which is not in the build.
 */
class ImageContentUpdate(
    val fileId: String?, val imageData: String?, val description: String?, val last: Any?, val changed: Int, val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = if (variant == 2) {
        UiComponents.ImagePanel(fileId, imageData, description, last as Modifier, composer, updateChangedFlags(changed or 1))
    } else {
        UiComponents.ResultDialog(fileId, imageData, description, last as ClickAction, composer, updateChangedFlags(changed or 1))
    }
}
