/*
 * Builds the app's one HTTP stack: a lazily created OkHttp client behind a Retrofit service, with
 * the auth token held in a StateFlow. init must run before any request, because the interceptor
 * uses the session and scope it stores. The interceptor reads the token on every call and, on a
 * 401, logs the user out. runApi wraps calls in Result with an ApiException. The URL helpers build
 * file links from BASE and the current token.
 */
package com.garlerix.acc.data

import android.app.Application
import com.google.gson.Gson
import com.garlerix.acc.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

object Api {

    /** The backend's base URL; one setting, see BuildConfig.BASE_URL. */
    val BASE: String get() = BuildConfig.BASE_URL

    // ─── Token 管理 ─────────────────────────────────────────────────────────────

    private val _token = MutableStateFlow<String?>(null)
    val token: StateFlow<String?> = _token.asStateFlow()
    lateinit var session: SessionManager
        private set
    private lateinit var appScope: CoroutineScope

    /**
     * Called from inside the interceptor, so it runs on whichever thread is executing the request.
     */
    var onUnauthorized: (() -> Unit)? = null

    // ─── Gson ────────────────────────────────────────────────────────────────────

    val gson: Gson = Gson()

    // ─── OkHttp ──────────────────────────────────────────────────────────────────

    private val okClient: OkHttpClient by lazy {
        val log = HttpLoggingInterceptor().also {
            it.level = HttpLoggingInterceptor.Level.BASIC
        }
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                val tok = _token.value
                val req = chain.request().newBuilder().apply {
                    // A null or blank token sends no Authorization header.
                    if (!tok.isNullOrBlank()) header("Authorization", "Bearer $tok")
                }.build()
                val resp = chain.proceed(req)
                // The non-null check means a 401 arriving with no token set changes nothing and
                // does not notify again.
                if (resp.code == 401 && _token.value != null) {
                    _token.value = null
                    // Clearing is launched on appScope, so it may finish after this response has
                    // been returned.
                    appScope.launch { session.clear() }
                    onUnauthorized?.invoke()
                }
                resp
            })
            .addInterceptor(log)
            .build()
    }

    val service: GarleRixApi by lazy {
        Retrofit.Builder()
            .baseUrl("${BuildConfig.BASE_URL.trimEnd('/')}/")
            .client(okClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(GarleRixApi::class.java)
    }

    // ─── Session init ──────────────────────────────────────────────────────────

    fun init(app: Application, scope: CoroutineScope) {
        session = SessionManager(app)
        appScope = scope
        // Observe the persisted session so _token stays in sync with it.
        // Runs asynchronously.
        scope.launch {
            // Each emission, including null on sign-out, overwrites the token; setTokenNow fills
            // the gap before the stored value arrives.
            session.session.collect { s ->
                _token.value = s?.token
            }
        }
    }

    // ─── Error parsing ────────────────────────────────────────────────────────────

    fun parseError(e: HttpException): String {
        val code = e.code()
        return try {
            // The body may be missing or not JSON: a null parse or a missing error field falls
            // back to the code message, and a parse exception reaches the catch.
            val raw = e.response()?.errorBody()?.string()
            gson.fromJson(raw, ApiError::class.java)?.error ?: "请求失败（$code）"
        } catch (_: Exception) {
            "请求失败（$code）"
        }
    }

    /**
     * Synchronously set the token before network requests are made.
     */
    fun setTokenNow(token: String) {
        _token.value = token
    }
}

/** 把相对 /files/xx 解析为完整 URL（已是 http 则原样）。 */
fun resolveAssetUrl(path: String): String {
    // Anything starting with "http", https included, is returned unchanged. Otherwise path is
    // appended to BASE, so it should begin with a slash: "/files/a.png" gives BASE +
    // "/files/a.png".
    if (path.startsWith("http")) return path
    return Api.BASE.trimEnd('/') + path
}

/** 附带 token 的资源 URL。 */
fun authedFileUrl(path: String): String {
    val url = resolveAssetUrl(path)
    val t = Api.token.value ?: return url
    // Uses & when a query already exists: "x?w=1" becomes "x?w=1&token=T". With no token, the
    // plain URL is returned.
    return url + (if (url.contains("?")) "&" else "?") + "token=" + t
}

/** 调用包装：捕获异常返回 Result。 */
suspend fun <T> runApi(block: suspend () -> T): Result<T> = try {
    Result.success(block())
} catch (e: HttpException) {
    // HTTP failures keep the server status, while negative codes mark client-side failures: -1
    // timeout, -2 unknown host, -3 anything else.
    Result.failure(ApiException(e.code(), Api.parseError(e)))
} catch (e: SocketTimeoutException) {
    Result.failure(ApiException(-1, "请求超时，请稍后重试"))
} catch (e: UnknownHostException) {
    Result.failure(ApiException(-2, "网络不通，请检查网络"))
} catch (e: Exception) {
    Result.failure(ApiException(-3, e.message ?: "网络异常"))
}
