package com

/**
 * What the chat window opens with: the chat account ([licence]), the team ([group]) that answers,
 * the visitor's name and email, and the details passed on to the agent.
 */
data class ChatConfig(
    val licence: String,
    val group: String,
    val visitorName: String,
    val visitorEmail: String,
    val customParams: Map<String, String>,
)
