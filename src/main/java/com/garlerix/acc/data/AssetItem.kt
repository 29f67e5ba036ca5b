package com.garlerix.acc.data

import k2.b_2

/**
 * Defaults let an item decode even when fields are absent; createdAt stays a raw string.
 */
data class AssetItem(
    val id: String = "",
    val kind: String = "",
    val prompt: String = "",
    @b_2("created_at") val createdAt: String = "",
)
