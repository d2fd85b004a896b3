package com

import com.dorledor.more.ui.main.mvu.MoreEffect

/**
 * The More tab's reducer: the start and the retry load the profile header (the retry past the
 * cache); a row tap is reported and its screen asked for; the answer opens it.
 */
class MoreHandler : Reducer<MoreUiState, MoreEvent, ProfileModel, MoreEffect> {

    override fun reduce(state: MoreUiState, event: MoreEvent): ReducerResult<MoreUiState, ProfileModel, MoreEffect> =
        when (event) {
            MoreEvent.Started -> ReducerResult(MoreUiState(ScreenContent.Loading), command = ProfileModel.Command)
            MoreEvent.Retry -> ReducerResult(MoreUiState(ScreenContent.Loading), command = ProfileModel.Refresh)
            MoreEvent.Init -> ReducerResult(state)
            is MoreEvent.Loaded -> ReducerResult(MoreUiState(ScreenContent.Success(event.value)))
            MoreEvent.LoadFailed -> ReducerResult(MoreUiState(ScreenContent.Error))
            is MoreEvent.Navigate -> ReducerResult(state, effect = MoreEffect.Navigate(event.destination))
            is MoreEvent.OpenHistory -> open(state, event, event.destination.name)
            MoreEvent.OpenAppSettings -> open(state, event, "appSettings")
            MoreEvent.OpenSupport -> open(state, event, "liveChat")
            MoreEvent.OpenDocuments -> open(state, event, "documents")
            MoreEvent.OpenEconomicCalendar -> open(state, event, "economicCalendar")
            MoreEvent.OpenRewardsHub -> open(state, event, "rewardsHub")
        }

    private fun open(state: MoreUiState, row: MoreEvent, target: String) =
        ReducerResult<MoreUiState, ProfileModel, MoreEffect>(state, listOf(ProfileModel.Track(target), ProfileModel.Open(row)))
}
