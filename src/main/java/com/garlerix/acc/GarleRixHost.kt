package com.garlerix.acc

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.creation.GenerationViewModel
import app.main.AccountViewModel

/**
 * The app's single host: one AccountViewModel, and the image and video GenerationViewModels made by
 * a factory that hands them that view model as their repo. Shows the screens as they are joined.
 */
@Composable
fun GarleRixHost() {
    val account: AccountViewModel = viewModel(factory = viewModelFactory { initializer { AccountViewModel() } })
    val generation = viewModelFactory { initializer { GenerationViewModel(account) } }
    val imageViewModel: GenerationViewModel = viewModel(key = "image", factory = generation)
    val videoViewModel: GenerationViewModel = viewModel(key = "video", factory = generation)
    Surface(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxSize())
    }
}
