package app.main

import androidx.datastore.preferences.core.edit
import com.garlerix.acc.GarleRixApp
import com.garlerix.acc.data.Api

suspend fun LogoutHandler(viewModel: AccountViewModel) {
    // Session and in-memory items are cleared before the stored preferences are reset.
    Api.session.clear(); viewModel.sessions.clear()
    // Reset the stored preferences after the session is gone
    GarleRixApp.appContext().dataStore.edit { prefs -> viewModel.clearUserState(prefs) }
}
