package com.garlerix.acc.data

// ─── 通用响应 ─────────────────────────────────────────────────────────────────

data class AnalyzeResponse(val answer: String)
