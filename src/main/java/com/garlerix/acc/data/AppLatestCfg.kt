package com.garlerix.acc.data

import k2.b_2

/**
 * Every field has a default, so a missing key decodes as 0 or empty string.
 */
data class AppLatestCfg(
    @b_2("version_code") val versionCode: Int = 0,
    @b_2("version_name") val versionName: String = "",
    val url: String = "",
    val notes: String = "",
)
