/*
 * Pairs a display label with an integer value, both defaulted.
 */
package com.garlerix.acc.data

data class POption(val label: String = "", val value: Int = 0)
