/*
 * Registers via registerCall, saves the session and token on success, then reports a message or
 * null through onResult.
 */
package app.main

import com.garlerix.acc.data.Api
import com.garlerix.acc.data.runApi

internal suspend fun registerFlow(
    email: String, pwd: String, onResult: (String?) -> Unit
) {
    val r = runApi { registerCall(email, pwd) }
    if (r.isSuccess) {
        val data = r.getOrThrow()
        Api.session.save(data.token, data.email)
        Api.setTokenNow(data.token)
        // Null means success with no bonus to announce.
        onResult(if (data.bonus > 0) "注册成功，赠送 ${data.bonus} 积分已到账" else null)
    } else {
        onResult(r.exceptionOrNull()?.message ?: "注册失败")
    }
}
