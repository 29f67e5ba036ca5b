package com.belvetec.ang.util

import android.content.Context

/**
 * The panel and payment hosts. The domain list is fetched from [source] (the one setting: system
 * property `belvetec.domains`, or set in code); MyUrlSaver stores the list, and the derived keys
 * mb_base / pay_base are the first domain of each kind.
 */
object ApiHost {
    const val PROPERTY = "belvetec.domains"
    const val PREFS = "api_host"

    @Volatile
    var source: String = System.getProperty(PROPERTY) ?: ""

    @Volatile
    private var mb: String = ""

    @Volatile
    private var payHost: String = ""

    /**
     * Each call rereads storage and refreshes the cache that api() and pay() read.
     */
    fun mbBase(ctx: Context): String {
        mb = derive(ctx, "api_domains", "mb_base")
        return mb
    }

    fun payBase(ctx: Context): String {
        payHost = derive(ctx, "pay_domains", "pay_base")
        return payHost
    }

    internal fun cachedMb(): String = mb

    internal fun cachedPay(): String = payHost

    private fun derive(ctx: Context, listKey: String, key: String): String {
        val prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The first non-blank line wins, with trailing slashes removed. With no list, the last
        // derived value is kept; if there is none, the result is empty.
        val base = prefs.getString(listKey, null)?.lines()?.firstOrNull { it.isNotBlank() }?.trimEnd('/')
            ?: prefs.getString(key, null) ?: ""
        // Written back on every call, so the key mirrors the list.
        prefs.edit().putString(key, base).apply()
        return base
    }
}

/** Panel URL of [path] (e.g. "/passport/auth/login") on the host ApiHost derived last. */
fun api(path: String): String = ApiHost.cachedMb() + "/api/v1" + path

/** Panel URL of [path]; reads the derived host from storage when none is cached yet. */
fun api(ctx: Context, path: String): String =
    ApiHost.cachedMb().ifEmpty { ApiHost.mbBase(ctx) } + "/api/v1" + path

/** Payment-host URL of [path]; the caller appends its query. */
fun pay(path: String): String = ApiHost.cachedPay() + path
