package com.belvetec.ang.dto

/** One server node: [uuid] is its key in MmkvManager, [server]/[port] the address it is reached at. */
data class ProfileItem(
    val uuid: String,
    val remarks: String?,
    val server: String?,
    val port: Int
)
