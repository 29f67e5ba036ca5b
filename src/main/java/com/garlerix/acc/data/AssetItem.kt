/*
 * One asset record, with created_at in the JSON mapped to createdAt.
 */
package com.garlerix.acc.data

import com.google.gson.annotations.SerializedName

data class AssetItem(
    val id: String = "",
    val kind: String = "",
    val prompt: String = "",
    @SerializedName("created_at") val createdAt: String = "",
)
