/*
 * Holds a list of OrderItem entries, empty by default.
 */
package com.garlerix.acc.data

data class OrdersResponse(val items: List<OrderItem> = emptyList())
