package com

/**
 * The AI analytics report screen's state as the report repository holds it: the saved report and
 * whether a new analysis is running.
 */
data class AiAnalyticsChatUiState(
    val report: String? = null,
    val isLoading: Boolean = false,
)
