/*
 * Wraps the latest-release entry in a nullable update field that defaults to null.
 */
package com.garlerix.acc.data

data class AppLatestResponse(
    val update: AppLatestCfg? = null,
)
