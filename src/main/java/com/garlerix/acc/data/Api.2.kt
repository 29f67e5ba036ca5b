package com.garlerix.acc.data

import A3.r_2
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** 把相对 /files/xx 解析为完整 URL（已是 http 则原样）。 */
fun resolveAssetUrl(path: String): String {
    // Any path starting with "http" (including https) is returned unchanged; otherwise a trailing
    // slash on BASE is trimmed so "/files/a.png" joins without "//".
    if (path.startsWith("http")) return path
    return Api.BASE.trimEnd('/') + path
}

/** 附带 token 的资源 URL。 */
fun authedFileUrl(path: String): String {
    val url = resolveAssetUrl(path)
    // With no token the plain URL is returned, so the request goes out unauthenticated.
    val t = Api.token.value ?: return url
    // Picks "&" when a query already exists, e.g. "/f?x=1" becomes "/f?x=1&token=t".
    return url + (if (url.contains("?")) "&" else "?") + "token=" + t
}

/** 调用包装：捕获异常返回 Result。 */
suspend fun <T> runApi(block: suspend () -> T): Result<T> = try {
    Result.success(block())
} catch (e: r_2) {
    // HTTP errors keep the status code; the negative codes below mark transport failures so
    // callers can tell them apart.
    Result.failure(ApiException(e.a, Api.parseError(e)))
} catch (e: SocketTimeoutException) {
    Result.failure(ApiException(-1, "请求超时，请稍后重试"))
} catch (e: UnknownHostException) {
    Result.failure(ApiException(-2, "网络不通，请检查网络"))
} catch (e: Exception) {
    Result.failure(ApiException(-3, e.message ?: "网络异常"))
}
