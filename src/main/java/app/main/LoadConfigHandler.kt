/*
 * Stores fetched config in the view model, only when runApi succeeds.
 */
package app.main

import com.garlerix.acc.data.runApi

suspend fun LoadConfigHandler(viewModel: AccountViewModel) {
    runApi { FetchConfig() }.onSuccess { viewModel.config.value = it }
}
