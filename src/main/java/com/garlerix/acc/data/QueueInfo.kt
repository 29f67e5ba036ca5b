/*
 * Holds text and image counts, each defaulting to zero.
 */
package com.garlerix.acc.data

data class QueueInfo(val text: Int = 0, val image: Int = 0)
