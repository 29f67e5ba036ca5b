/*
 * Turns update checks on by saving the flag in DataStore, mirroring it in updateCheckEnabled, then
 * launching an update check.
 */
package app.main

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.garlerix.acc.GarleRixApp
import kotlinx.coroutines.launch

internal suspend fun AccountViewModel.startupInit() {
    GarleRixApp.instance.dataStore.edit {
        it[KEY_UPDATE_CHECK_ENABLED] = true
    }
    updateCheckEnabled.value = true
    viewModelScope.launch { updateCheck() }
}
