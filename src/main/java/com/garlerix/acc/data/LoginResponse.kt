/*
 * Carries a token and email; unlike its neighbours, neither field has a default.
 */
package com.garlerix.acc.data

data class LoginResponse(val token: String, val email: String)
