package app.main

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of GarleRixApp.dataStore read by the loaders (the view model holds "conversations" and "privacy_accepted"). */
val KEY_PANEL_CONFIG_JSON = stringPreferencesKey("panel_config_json")
/**
 * These are the stored key names; renaming one loses the values already saved under the old name.
 */
val KEY_UPDATE_CHECK_ENABLED = booleanPreferencesKey("update_check_enabled")
