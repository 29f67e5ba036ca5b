/*
 * Merges the panel config JSON saved in DataStore into panelConfig; a missing or blank value
 * changes nothing.
 */
package app.main

import com.google.gson.reflect.TypeToken
import com.garlerix.acc.GarleRixApp
import java.lang.reflect.Type
import kotlinx.coroutines.flow.first

internal suspend fun AccountViewModel.configLoader() {
    val settings = GarleRixApp.instance.dataStore.data.first()
    val cfgJson = settings[KEY_PANEL_CONFIG_JSON]
    if (cfgJson.isNullOrBlank()) return
    // Parse errors are swallowed, leaving panelConfig as it was.
    try {
        val type: Type = object : TypeToken<Map<String, Any>>() {}.type
        val map: Map<String, Any> = gson.fromJson(cfgJson, type)
        panelConfig.putAll(map)
    } catch (ignore: Exception) {
    }
}
