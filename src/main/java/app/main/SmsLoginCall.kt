/*
 * Passes phone and code to the service's SMS login call as a two-key map.
 */
package app.main

import com.garlerix.acc.data.Api

suspend fun SmsLoginCall(phone: String, code: String) = Api.service.smsLogin(mapOf("phone" to phone, "code" to code))
