package com.garlerix.acc.data

import com.garlerix.acc.BuildConfig

/** Base URL of the SSE stream: the same setting as Api.BASE. */
object ApiConfig {
    /**
     * This is a getter, so every read sees BASE_URL's current value, even after it has been
     * reassigned.
     */
    val API_BASE: String get() = BuildConfig.BASE_URL
}
