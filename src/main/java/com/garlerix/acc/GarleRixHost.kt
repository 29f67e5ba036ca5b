package com.garlerix.acc

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's single host: shows the screens as they are joined. */
@Composable
fun GarleRixHost() {
    Surface(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxSize())
    }
}
