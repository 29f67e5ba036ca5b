/*
 * Persists the login token and email in private SharedPreferences and mirrors them in a StateFlow,
 * which is read from disk once at construction. save and clear write synchronously with commit
 * before they update the flow, so collectors only see state that is already stored.
 */
package com.garlerix.acc.data

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** 登录态持久化：SharedPreferences "session"，session 流随 save/clear 更新。 */
class SessionManager(context: Context) {
    private val sp = context.applicationContext.getSharedPreferences("session", Context.MODE_PRIVATE)

    private val _session = MutableStateFlow(read())
    val session: StateFlow<Session?> = _session.asStateFlow()

    private fun read(): Session? {
        // With no token stored there is no session, even if an email remains.
        val token = sp.getString("token", null) ?: return null
        return Session(token, sp.getString("email", "") ?: "")
    }

    suspend fun save(token: String, email: String) {
        sp.edit().putString("token", token).putString("email", email).commit()
        _session.value = Session(token, email)
    }

    suspend fun clear() {
        sp.edit().clear().commit()
        _session.value = null
    }
}
