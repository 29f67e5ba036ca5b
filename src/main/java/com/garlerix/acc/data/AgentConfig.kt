/*
 * Describes one agent: identity, display text, type and suggested prompts, each with a default.
 */
package com.garlerix.acc.data

data class AgentConfig(
    val id: String,
    val name: String,
    val icon: String = "",
    val desc: String = "",
    val greeting: String = "",
    val type: String = "text",
    val suggestions: List<String> = emptyList(),
)
