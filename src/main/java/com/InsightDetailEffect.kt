package com

/**
 * Commands of the insight detail store, each run by one command handler: load the content
 * (LoadInsightContentCommandHandler), load the likes (LoadInsightLikesCommandHandler), change the like
 * (ChangeInsightLikeCommandHandler).
 */
sealed interface InsightDetailEffect {
    data class ShowError(val contentId: String) : InsightDetailEffect

    data class ShowRetry(val accountId: String) : InsightDetailEffect

    data class ShowToast(val insightId: String, val liked: Boolean) : InsightDetailEffect
}
