/*
 * Watches sessionReady and launches a single quota load the first time it turns true.
 */
package app.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun AccountViewModel.sessionCollector() {
    var loaded = false
    sessionReady.collect {
        if (it && !loaded) {
            loaded = true
            viewModelScope.launch { quotaLoader() }
        }
    }
}
