/*
 * Passes email and password to the service's login call as a two-key map.
 */
package app.main

import com.garlerix.acc.data.Api

suspend fun PasswordLoginCall(email: String, password: String)= Api.service.login(mapOf("email" to email, "password" to password))
