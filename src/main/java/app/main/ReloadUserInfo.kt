package app.main

import androidx.datastore.preferences.core.edit
import com.garlerix.acc.GarleRixApp

suspend fun ReloadUserInfo(viewModel: AccountViewModel) {
    // Takes the snapshot before the edit, so the written info reflects items at this moment.
    val info = viewModel.sessions.values.toList()
    // Write the current list snapshot into the preferences store
    GarleRixApp.appContext().dataStore.edit { prefs -> viewModel.updateUserInfo(prefs, info) }
}
