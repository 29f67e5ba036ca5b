/*
 * Immutable record of one purchase option: a membership flag plus five text values.
 */
package com.belvetec.ang.ui

data class BeanShopping(
    val isPlatinumMember : Boolean,
    val discount: String,
    val gift: String,
    val time: String,
    val usd: String,
    val equivalent: String,
)
