/*
 * Sends an SMS code and calls onResult with an error and a devCode: a null error plus the devCode
 * on success, or a message otherwise.
 */
package app.main

import com.garlerix.acc.data.runApi

internal suspend fun smsSendFlow(phone: String, onResult: (String?, String?) -> Unit) {
    val r = runApi { smsSendCall(phone) }
    if (r.isSuccess) {
        onResult(null, r.getOrThrow().devCode)
    } else {
        onResult(r.exceptionOrNull()?.message ?: "发送失败，请稍后重试",
            null)
    }
}
