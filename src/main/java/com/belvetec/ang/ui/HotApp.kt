package com.belvetec.ang.ui

/** One row of the hot-app list. */
data class HotApp(
    val rank: Int,
    val iconRes: Int,
    val name: String,
    val desc: String
)
