/*
 * Deletes the account remotely; the callback gets null on success, otherwise an error message.
 */
package app.main

import com.garlerix.acc.data.Api

suspend fun DeleteAccountCall(viewModel: AccountViewModel, callback: (String?) -> Unit) {
    try {
        val resp = Api.service.deleteAccount()
        if (resp.isSuccessful) {
            // Local logout happens only after the server confirms deletion.
            viewModel.logout()
            callback(null)
        } else {
            callback("注销失败(${resp.code()})，请稍后重试或联系客服")
        }
    } catch (e: Exception) {
        callback("网络异常，请稍后重试")
    }
}
