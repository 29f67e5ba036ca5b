/*
 * Requests an SMS code for the phone number from the API service.
 */
package app.main

import com.garlerix.acc.data.Api
import com.garlerix.acc.data.SmsSendResponse

internal suspend fun smsSendCall(phone: String): SmsSendResponse {
    return Api.service.smsSend(mapOf("phone" to phone))
}
