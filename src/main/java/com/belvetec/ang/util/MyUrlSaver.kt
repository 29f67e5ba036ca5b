/*
 * Downloads the domain list from the /domains endpoint under ApiHost.source. It keeps the http(s)
 * entries of the api and pay arrays and writes them one per line under the keys that
 * ApiHost.derive reads.
 */
package com.belvetec.ang.util

import android.content.Context
import android.util.Log
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/** Fetches the domain list from ApiHost.source and saves it for ApiHost. */
object MyUrlSaver {
    private const val TAG = "MyUrlSaver"
    private val client = OkHttpClient.Builder()
        .connectTimeout(3, TimeUnit.SECONDS)
        .readTimeout(3, TimeUnit.SECONDS)
        .build()

    /**
     * Blocking; tries once plus [retries] more times. Strict: true only when the list holds at
     * least one http(s) panel domain and one payment domain, which are then saved.
     */
    fun fetchAndSaveStrict(ctx: Context, retries: Int): Boolean {
        val source = ApiHost.source.trimEnd('/')
        if (source.isEmpty()) return false
        // With retries at 2 there are three attempts; a failed attempt is logged and the next one
        // starts immediately, with no delay.
        repeat(retries + 1) { attempt ->
            try {
                val req = Request.Builder().url("$source/domains").get().build()
                client.newCall(req).execute().use { resp ->
                    val body = resp.body?.string().orEmpty()
                    if (resp.isSuccessful) {
                        val json = JsonParser.parseString(body).asJsonObject
                        val apis = urls(json.getAsJsonArray("api")?.map { it.asString })
                        val pays = urls(json.getAsJsonArray("pay")?.map { it.asString })
                        if (apis.isNotEmpty() && pays.isNotEmpty()) {
                            // commit writes synchronously, so a caller that reads ApiHost right
                            // after a true result sees the new lists.
                            ctx.getSharedPreferences(ApiHost.PREFS, Context.MODE_PRIVATE).edit()
                                .putString("api_domains", apis.joinToString("\n"))
                                .putString("pay_domains", pays.joinToString("\n"))
                                .commit()
                            // repeat is inline, so this return leaves fetchAndSaveStrict itself
                            // and skips the remaining attempts.
                            return true
                        }
                    }
                    // Reached on a non-2xx status, or when either list has no usable entry;
                    // nothing is saved then.
                    Log.w(TAG, "attempt ${attempt + 1}: HTTP ${resp.code} $body")
                }
            } catch (e: Exception) {
                Log.w(TAG, "attempt ${attempt + 1}: $e")
            }
        }
        return false
    }

    private fun urls(list: List<String>?): List<String> =
        list.orEmpty().map { it.trim() }.filter { it.startsWith("http://") || it.startsWith("https://") }
}
