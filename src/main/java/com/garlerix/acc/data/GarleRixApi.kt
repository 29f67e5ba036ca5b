/*
 * Declares the Retrofit calls to the app's backend for sign-in, account, quota and billing,
 * payment, invites, update checks, AI generation, personality tests, inspiration and config. Every
 * call is a suspend function, and Retrofit decodes the JSON reply into the named response type.
 * Image and video work is asynchronous: a submit call returns a task string, and the matching
 * status call takes that string in its path to poll the result.
 */
package com.garlerix.acc.data

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so they resolve against the Retrofit base URL path instead of
 * replacing it.
 */
// Without it Kotlin declares the Map<String, Any> bodies as Map<String, ? extends Object>, which
// Retrofit refuses.
@JvmSuppressWildcards
interface GarleRixApi {

    // ── 认证 ──
    @POST("api/register")
    suspend fun register(@Body body: Map<String, String>): RegisterResponse

    @POST("api/login")
    suspend fun login(@Body body: Map<String, String>): LoginResponse

    @POST("api/sms/send")
    suspend fun smsSend(@Body body: Map<String, String>): SmsSendResponse

    @POST("api/sms/login")
    suspend fun smsLogin(@Body body: Map<String, String>): SmsLoginResponse

    /**
     * Returns the raw Response rather than a decoded type, so the caller reads the HTTP status and
     * body itself instead of having a non-2xx status thrown as an exception.
     */
    @DELETE("api/account")
    suspend fun deleteAccount(): Response<ResponseBody>

    // ── 额度 / 资额 / 账单 ──
    @GET("api/quota")
    suspend fun quota(): QuotaResponse

    @GET("api/assets")
    suspend fun assets(): AssetsResponse

    @GET("api/orders")
    suspend fun orders(): OrdersResponse

    // ── 充值 ──
    @POST("api/pay/order")
    suspend fun createPayOrder(@Body body: Map<String, String>): PayOrderResponse

    /**
     * The order string is put into the path segment; Retrofit URL-encodes it there.
     */
    @GET("api/pay/order/{order}")
    suspend fun payOrderStatus(@Path("order") order: String): PayStatusResponse

    // ── 邀请 ──
    @GET("api/invite")
    suspend fun invite(): InviteResponse

    @GET("api/invite/friends")
    suspend fun inviteFriends(): FriendsResponse

    // ── OTA ──
    @GET("api/app/latest")
    suspend fun appLatest(@Query("platform") platform: String): AppLatestResponse

    // ── AI 调用 ──
    @POST("api/analyze")
    suspend fun analyze(@Body body: Map<String, String>): AnalyzeResponse

    @POST("api/suggest")
    suspend fun suggest(@Body body: Map<String, Any>): SuggestResponse

    @POST("api/image/comfy")
    suspend fun submitImage(@Body body: Map<String, String>): SubmitResponse

    /**
     * Polled with the task string from the SubmitResponse that submitImage returned.
     */
    @GET("api/image/comfy/{task}")
    suspend fun imageStatus(@Path("task") task: String): GenStatusResponse

    @POST("api/video")
    suspend fun submitVideo(@Body body: Map<String, String>): SubmitResponse

    /**
     * Same polling pattern as imageStatus, using the task from submitVideo.
     */
    @GET("api/video/{task}")
    suspend fun videoStatus(@Path("task") task: String): GenStatusResponse

    /**
     * The type value is sent as the query parameter ?type=….
     */
    @GET("api/personality/questions")
    suspend fun personalityQuestions(@Query("type") type: String): PQuestionsResponse

    @POST("api/personality/score")
    suspend fun personalityScore(@Body body: Map<String, Any>): PScoreResponse

    // ── 灵感 ──
    @GET("api/inspo")
    suspend fun inspo(@Query("kind") kind: String, @Query("n") n: Int): InspoResponse

    // ── 配置 ──
    @GET("api/config")
    suspend fun config(): ConfigResponse

}
