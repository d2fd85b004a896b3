/*
 * Handles the ShowRetry effect by fetching likes for the command's account.
 */
package com


class LoadInsightLikesCommandHandler(
    private val insightsApi: InsightsRepository,
    private val clock: AccountStore,
) : CommandHandler<InsightDetailEffect.ShowRetry, InsightDetailEffect, InsightDetailAction>(
    InsightDetailEffect.ShowRetry::class,
    false,
) {

    /**
     * A successful request becomes a Loaded status carrying the like count and whether it is
     * liked; any Failure maps to ReloadAction, so no exception reaches the caller for a failed
     * request.
     */
    override suspend fun handleCommand(command: InsightDetailEffect.ShowRetry): InsightDetailAction {
        return when (val result =
            insightsApi.api.fetchLikes(
                "insights",
                command.accountId,
                clock.getUpdatedAt(),
            )) {
            is RequestResult.Success -> {
                // The Loaded status travels to the reducer wrapped in a FilterChange action.
                InsightDetailAction.FilterChange(
                    InsightDetailState.LoadStatus.Loaded(
                        result.value.count,
                        result.value.isLiked,
                    )
                )
            }

            is RequestResult.Failure -> InsightDetailAction.ReloadAction
        }
    }
}
