/*
 * Failure carrying an HTTP status or a negative client-side code from runApi.
 */
package com.garlerix.acc.data

class ApiException(val code: Int, message: String) : Exception(message)
