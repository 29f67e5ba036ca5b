/*
 * Describes one order entry with ids, title, integer delta, fractional seconds and created time.
 */
package com.garlerix.acc.data

data class OrderItem(
    val id: String = "",
    val kind: String = "",
    val title: String = "",
    val delta: Int = 0,
    val seconds: Double = 0.0,
    val ref: String = "",
    val created: Long = 0,
)
