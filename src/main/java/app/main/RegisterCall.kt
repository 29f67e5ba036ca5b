/*
 * Passes email and password as a two-key map to the register endpoint and returns its response.
 */
package app.main

import com.garlerix.acc.data.Api
import com.garlerix.acc.data.RegisterResponse

internal suspend fun registerCall(email: String, password: String): RegisterResponse {
    return Api.service
        .register(mapOf("email" to email, "password" to password))
}
