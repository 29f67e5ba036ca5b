/*
 * Holds one plan's id, name, per-period prices and limits, any of which but id and name may be
 * null.
 */
package com.belvetec.ang.dto

data class V2Plan(
    val id: Int,
    val name: String,
    val month_price: Int?,
    val quarter_price: Int?,
    val half_year_price: Int?,
    val year_price: Int?,
    val transfer_enable: Int?,
    val device_limit: Int?,
    val content: String?
) {
    /**
     * Wraps a possibly null list of plans under a data field.
     */
    data class ResponseWrapper(
        val data: List<V2Plan>?
    )
}
