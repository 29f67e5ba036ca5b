/*
 * Holds the latest release's details, with version fields mapped from snake_case JSON keys.
 */
package com.garlerix.acc.data

import com.google.gson.annotations.SerializedName

data class AppLatestCfg(
    @SerializedName("version_code") val versionCode: Int = 0,
    @SerializedName("version_name") val versionName: String = "",
    val url: String = "",
    val notes: String = "",
)
