package com.garlerix.acc.data

/**
 * devCode carries the code when the server runs without an SMS gateway; it is null otherwise.
 */
data class SmsSendResponse(val devCode: String? = null)
