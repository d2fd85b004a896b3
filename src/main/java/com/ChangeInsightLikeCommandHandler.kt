/*
 * Sends a like or unlike for an insight to the repository API and maps the fetch result to a
 * screen action: ActionButtonClick on success and ToggleAction on failure.
 */
package com

class ChangeInsightLikeCommandHandler(
    private val insightRepository: InsightsRepository,
) : CommandHandler<InsightDetailEffect.ShowToast, InsightDetailEffect, InsightDetailAction>(InsightDetailEffect.ShowToast::class, false) {

    override suspend fun handleCommand(command: InsightDetailEffect.ShowToast): InsightDetailAction {
        return when (insightRepository.api.changeLike("insights", command.insightId, LikeRequest(command.liked))) {
            is FetchResult.FetchSuccess -> InsightDetailAction.ActionButtonClick
            is FetchResult.Failure -> InsightDetailAction.ToggleAction
        }
    }

}
