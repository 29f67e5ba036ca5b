package design

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/* design.* names of the chat input bar: AppIcons.back() = the back arrow. */
object AppIcons {
    /**
     * The icon is auto-mirrored, so the arrow flips in right-to-left layouts.
     */
    @JvmStatic fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
