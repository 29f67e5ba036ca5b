/*
 * Keeps the appearance mode in Compose state backed by SharedPreferences, so composables that read
 * mode recompose when it changes. Until init loads the saved value, mode is MODE_SYSTEM. set
 * updates the state at once and writes to disk in the background with apply().
 */
package com.garlerix.acc.data

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * 外观模式偏好：跟随系统 / 浅色 / 深色。
 * 存在 SharedPreferences，全局单例 Compose 状态。
 */
object ThemeModeStore {
    const val MODE_SYSTEM = "system"
    const val MODE_LIGHT = "light"
    const val MODE_DARK = "dark"
    private const val PREFS = "settings"
    private const val KEY = "appearance_mode"

    /**
     * The private setter routes changes through set, so each change is also saved.
     */
    var mode: String by mutableStateOf(MODE_SYSTEM)
        private set

    fun init(context: Context) {
        val sp = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        mode = sp.getString(KEY, MODE_SYSTEM) ?: MODE_SYSTEM
    }

    fun set(context: Context, value: String) {
        mode = value
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putString(KEY, value).apply()
    }
}
