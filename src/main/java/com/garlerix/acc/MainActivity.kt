package com.garlerix.acc

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

/** Single Activity hosting the Compose UI. */
class MainActivity : ComponentActivity() {

    /**
     * Edge-to-edge is set before setContent so the first composed frame already draws behind the
     * system bars.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Let the UI extend edge-to-edge behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            GarleRixTheme {
                GarleRixHost()
            }
        }
    }
}
