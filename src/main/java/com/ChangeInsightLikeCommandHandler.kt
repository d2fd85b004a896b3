package com

class ChangeInsightLikeCommandHandler(
    private val insightRepository: InsightsRepository,
) : CommandHandler<AlertsEffect.ShowToast, AlertsEffect, AlertsAction>(AlertsEffect.ShowToast::class, false) {

    override suspend fun handleCommand(command: AlertsEffect.ShowToast): AlertsAction {
        // A successful like change maps to ActionButtonClick and a failure to ToggleAction.
        return when (insightRepository.api.changeLike("insights", command.insightId, LikeRequest(command.liked))) {
            is FetchResult.FetchSuccess -> AlertsAction.ActionButtonClick
            is FetchResult.Failure -> AlertsAction.ToggleAction
        }
    }

}
