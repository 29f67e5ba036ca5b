/*
 * Config payload with an agent list, a fortune flag and a nullable ops list.
 */
package com.garlerix.acc.data

data class ConfigResponse(
    val agents: List<AgentConfig> = emptyList(),
    val fortune: Boolean = false,
    // 未下发时为 null
    val ops: List<OpsItemConfig>? = null,
)
