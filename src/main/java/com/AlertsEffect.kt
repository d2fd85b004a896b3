package com

/**
 * Commands of the insight detail store, each run by one command handler: load the content
 * (LoadInsightContentCommandHandler), load the likes (LoadInsightLikesCommandHandler), change the like
 * (ChangeInsightLikeCommandHandler).
 */
sealed interface AlertsEffect {
    data class ShowError(val contentId: String) : AlertsEffect

    data class ShowRetry(val accountId: String) : AlertsEffect

    data class ShowToast(val insightId: String, val liked: Boolean) : AlertsEffect
}
