package com.garlerix.acc

/**
 * Build settings. BASE_URL is the backend for Retrofit, SSE and files (Api.BASE and
 * ApiConfig.API_BASE read it): the system property garlerix.base.url, which runs and tests point
 * at the stand-in server on 127.0.0.1.
 */
object BuildConfig {
    @JvmField
    var BASE_URL: String = System.getProperty("garlerix.base.url") ?: "http://127.0.0.1:8080"
}
