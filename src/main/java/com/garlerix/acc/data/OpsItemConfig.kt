/*
 * Describes an item with icon, text, an optional agent, and an ad flag Gson maps from is_ad.
 */
package com.garlerix.acc.data

import com.google.gson.annotations.SerializedName

data class OpsItemConfig(
    val icon: String = "📣",
    val text: String = "",
    @SerializedName("is_ad") val isAd: Boolean = false,
    val agent: String? = null,
)
