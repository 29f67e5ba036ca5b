/*
 * Fetches the asset list once, stores it in Compose state, then clears the loading flag.
 */
package app.account2

import androidx.compose.runtime.MutableState
import com.garlerix.acc.data.Api
import com.garlerix.acc.data.AssetItem
import com.garlerix.acc.data.AssetsResponse
import com.garlerix.acc.data.runApi

// 加载资产
internal suspend fun AssetsLoader(
    assetsState: MutableState<List<AssetItem>>,
    loadingState: MutableState<Boolean>
) {
    val r = runApi { Api.service.assets() }
    // Only a successful result is cast and stored; on failure the list keeps its previous value.
    if (r.isSuccess) assetsState.value = (r.getOrNull() as AssetsResponse).assets
    // This runs after both success and failure, so the loading flag is reset either way.
    loadingState.value = false
}
