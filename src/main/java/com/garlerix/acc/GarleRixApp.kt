/*
 * Application subclass that registers itself as a process-wide instance and, on creation, starts
 * the API session and the theme store.
 */
package com.garlerix.acc

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.garlerix.acc.data.Api
import com.garlerix.acc.data.ThemeModeStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class GarleRixApp : Application() {
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the rest.
     */
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The app's preferences store ("appdata"): panel config, update check, conversations, privacy consent. */
    val dataStore: DataStore<Preferences> by preferencesDataStore("appdata")

    override fun onCreate() {
        super.onCreate()
        instance = this
        Api.init(this, appScope)
        ThemeModeStore.init(this)
    }

    companion object {
        /**
         * Reading it before onCreate has run throws, because the lateinit is still unset.
         */
        lateinit var instance: GarleRixApp

        fun appContext(): GarleRixApp = instance
    }
}
