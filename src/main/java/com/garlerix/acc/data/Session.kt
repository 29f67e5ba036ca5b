package com.garlerix.acc.data

/** 登录态。 */
data class Session(val token: String, val email: String)
