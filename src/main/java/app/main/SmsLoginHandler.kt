/*
 * SMS login: stores the session, then reports null, a bonus notice, or an error.
 */
package app.main

import com.garlerix.acc.data.Api
import com.garlerix.acc.data.runApi

suspend fun SmsLoginHandler(phone: String, code: String, callback: (String?) -> Unit) {
    val result = runApi { SmsLoginCall(phone, code) }
    result.onSuccess { d ->
        Api.session.save(d.token, d.email)
        Api.setTokenNow(d.token)
        // A bonus of 50 gives a points notice; 0 or less gives null.
        callback(if (d.bonus > 0) "登录成功，新用户赠送 ${d.bonus} 积分已到账" else null)
    }
    result.exceptionOrNull()?.let {
        callback(it.message ?: "登录失败")
    }
}
