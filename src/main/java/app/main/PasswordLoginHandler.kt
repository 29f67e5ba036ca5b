/*
 * Password login: on success the token and email are stored and the callback gets null.
 */
package app.main

import com.garlerix.acc.data.Api
import com.garlerix.acc.data.runApi

suspend fun PasswordLoginHandler(e: String, p: String, callback: (String?) -> Unit) {
    val result = runApi { PasswordLoginCall(e,p) }
    result.onSuccess { d ->
        Api.session.save(d.token, d.email); Api.setTokenNow(d.token)
        callback(null)
    }
    // Failures without a message fall back to a generic text.
    result.exceptionOrNull()?.let {
        callback(it.message ?: "登录失败")
    }
}
