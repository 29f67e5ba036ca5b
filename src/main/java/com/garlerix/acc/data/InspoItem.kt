package com.garlerix.acc.data

// 点子库单条
data class InspoItem(
    val zh: String = "",
    val en: String = "",
    val kind: String = "",
    val tag: String = "",
)
