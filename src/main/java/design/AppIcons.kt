package design

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/* design.* names of the chat input bar: AppIcons.back() = the back arrow, FontSizes.sp. */
object AppIcons {
    @JvmStatic fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}

object FontSizes {
    @JvmStatic @JvmName("sp") fun sp(value: Int): TextUnit = value.sp
}
