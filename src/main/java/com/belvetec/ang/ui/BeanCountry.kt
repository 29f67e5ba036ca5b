/*
 * Holds one country entry: a selection flag, an integer icon and a name, all mutable.
 */
package com.belvetec.ang.ui

data class BeanCountry(
    var isSelect: Boolean = false,
    var icon: Int,
    var name:String
)
