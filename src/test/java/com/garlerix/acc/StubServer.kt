package com.garlerix.acc

import stubs.GarleRixServer

/** One backend stand-in for the test JVM; the base-URL setting points at it. */
object StubServer {
    val garlerix: GarleRixServer by lazy {
        // The port is picked when the server is created, so the base URL can only be set after
        // that.
        GarleRixServer().start().also { BuildConfig.BASE_URL = it.baseUrl }
    }
}
