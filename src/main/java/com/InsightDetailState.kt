package com

/**
 * State of the insight detail screen: the insight, its content request and its likes.
 */
data class InsightDetailState(
    val insightId: String,
    val request: AlertsRequest<String> = AlertsRequest.AllRequest,
    val statusAction: LoadStatus = LoadStatus.Idle,
) {
    /** The insight's id, which the content and like commands carry. */
    val UserId: String
        get() = insightId

    val loadStatus: LoadStatus
        get() = statusAction

    /** What the screen shows: the loaded content, else nothing yet. */
    val content: ContentState
        get() = when (val current = request) {
            is AlertsRequest.Content -> ContentState.Loaded(current.value)
            else -> ContentState.Loading
        }

    /** The likes of the insight: unknown until loaded; while a tap is on its way the button takes no taps. */
    sealed interface LoadStatus {
        data object Idle : LoadStatus

        data class Loaded(
            val count: Int,
            val isLiked: Boolean,
            val isActionButtonVisible: Boolean = true,
        ) : LoadStatus {
            val total: Int
                get() = count

            val isActive: Boolean
                get() = isLiked

            val isClickable: Boolean
                get() = isActionButtonVisible
        }
    }
}
