/*
 * Wraps a list of AssetItem records, which defaults to an empty list.
 */
package com.garlerix.acc.data

data class AssetsResponse(
    val assets: List<AssetItem> = emptyList(),
)
