/*
 * Syncs updateCheckEnabled from the stored flag, defaulting to off when unset, and starts an
 * update check when it is on.
 */
package app.main

import androidx.lifecycle.viewModelScope
import com.garlerix.acc.GarleRixApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun AccountViewModel.settingsRefresh() {
    val dm = GarleRixApp.instance.dataStore.data.first()
        .get(KEY_UPDATE_CHECK_ENABLED)
    val enabled = dm ?: false
    updateCheckEnabled.value = enabled
    if (enabled) viewModelScope.launch { updateCheck() }
}
