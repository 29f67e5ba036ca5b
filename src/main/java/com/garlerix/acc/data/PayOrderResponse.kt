package com.garlerix.acc.data

import com.google.gson.annotations.SerializedName

/**
 * 微信 / 支付宝 下单返回统一结构。
 */
data class PayOrderResponse(
    val channel: String = "",
    @SerializedName("order_id") val orderId: String = "",
    val appid: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val `package`: String? = null,
    val noncestr: String? = null,
    val timestamp: String? = null,
    val sign: String? = null,
    @SerializedName("order_string") val orderString: String? = null,
    @SerializedName("mock") val mock: Boolean = false
)
