package com.garlerix.acc

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import com.garlerix.acc.data.ThemeModeStore

/** The app theme: dark or light as ThemeModeStore.mode says, the system's choice for "system". */
@Composable
fun GarleRixTheme(content: @Composable () -> Unit) {
    // Any mode other than dark or light, including an unknown value, follows the system setting.
    val dark = when (ThemeModeStore.mode) {
        ThemeModeStore.MODE_DARK -> true
        ThemeModeStore.MODE_LIGHT -> false
        else -> isSystemInDarkTheme()
    }
    // These are the plain Material 3 default schemes, with no dynamic colour.
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme(), content = content)
}
