/*
 * Screen state for one insight: its id, HTML load state and like status.
 */
package com

data class InsightWebviewState(
    val insightId : String = "",
    val insightContentHtmlLce: UiState<String> = UiState.Loading,
    val likeState: LoadStatus = LoadStatus.Idle
) {

    /**
     * Idle by default; Visible carries count, liked flag and button enablement.
     */
    sealed interface LoadStatus {
        object Idle : LoadStatus
        data class Visible(
            val likeCount: Int = 0,
            val isLiked: Boolean = false,
            val isLikeButtonEnabled: Boolean = true
        ) : LoadStatus
    }
}
