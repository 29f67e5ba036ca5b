package app.ui

import androidx.compose.runtime.Composable
import app.main.AccountViewModel

/** The host's own pieces the screens call (see com.garlerix.acc.GarleRixHost). */
object MainScreenUtils {
    /** The app's content: start dialogs over the tabbed screen. */
    @JvmStatic
    @Composable
    fun AppContent(vm: AccountViewModel) = com.garlerix.acc.AppContent(vm)
}
