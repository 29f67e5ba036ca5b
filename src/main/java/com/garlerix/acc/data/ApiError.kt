/*
 * Shape of a server error body, read by Api.parseError.
 */
package com.garlerix.acc.data

data class ApiError(val error: String)
