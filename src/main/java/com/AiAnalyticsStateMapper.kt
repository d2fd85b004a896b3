package com

import kotlinx.coroutines.CoroutineScope

/**
 * Maps the report repository's held state for its readers; a missing state reads as the empty
 * state. [scope] is the repository's scope, where the mapped flow is collected.
 */
class AiAnalyticsStateMapper(val scope: CoroutineScope) : (AiAnalyticsChatUiState?) -> AiAnalyticsChatUiState {
    override fun invoke(state: AiAnalyticsChatUiState?): AiAnalyticsChatUiState = state ?: AiAnalyticsChatUiState()
}
