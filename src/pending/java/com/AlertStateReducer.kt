/*
 * Maps each MoreEvent to a ReducerResult holding the next ListItemBinder, plus optional actions
 * and a one-off uiEvent, with no side effects of its own. Load lifecycle events replace the
 * wrapped uiState outright, and field updates copy the current Content. The remaining object
 * events return the state unchanged with a uiEvent.
 */
package com

class AlertStateReducer : Reducer<ListItemBinder, MoreEvent> {

    override fun reduce(
        state: ListItemBinder,
        event: MoreEvent,
    ): ReducerResult<ListItemBinder> = when (event) {
        // Opening drops any earlier content, goes back to AllRequest and asks for ShowLoading;
        // Refreshed below does exactly the same.
        MoreEvent.Opened -> ReducerResult(
            newState = ListItemBinder(AlertsRequest.AllRequest),
            actions = AlertEffect.ShowLoading,
        )
        is MoreEvent.Loaded -> ReducerResult(
            newState = ListItemBinder(AlertsRequest.Content(event.value)),
            actions = listOf(AlertEffect.TrackView, AlertEffect.ScrollToTop),
        )
        // A failed load keeps no earlier content and produces no actions.
        MoreEvent.LoadFailed -> ReducerResult(ListItemBinder(AlertsRequest.Error()))
        is MoreEvent.AlertEdited -> {
            // Field edits only make sense on loaded content, so check throws IllegalStateException
            // if an edit arrives while uiState is still AllRequest or Error.
            val content = state.uiState
            check(content is AlertsRequest.Content)
            ReducerResult(ListItemBinder(content.withValue(content.value.copy(
                symbol = event.symbol,
                price = event.price,
                isRepeating = event.note,
            ))))
        }
        is MoreEvent.ToggleEnabled -> {
            val content = state.uiState
            check(content is AlertsRequest.Content)
            ReducerResult(ListItemBinder(content.withValue(content.value.copy(
                isEnabled = event.enabled
            ))))
        }
        MoreEvent.Refreshed -> ReducerResult(
            newState = ListItemBinder(AlertsRequest.AllRequest),
            actions = AlertEffect.ShowLoading,
        )
        // Dismissing keeps the state as it is and produces no uiEvent.
        AlertDismissMessage -> {
            ReducerResult(state)
        }
        AlertResetMessage -> {
            ReducerResult(state, uiEvent = AlertUiEvent.CloseScreen)
        }
        AlertRefreshMessage -> {
            ReducerResult(state, uiEvent = AlertUiEvent.NavigateBack)
        }
        EmptyTag -> {
            ReducerResult(state, uiEvent = AlertUiEvent.OpenSettings)
        }
        DefaultPolicy -> {
            ReducerResult(state, uiEvent = AlertUiEvent.OpenAlerts)
        }
        DefaultFlingBehavior -> {
            ReducerResult(state, uiEvent = AlertUiEvent.Share)
        }
        EmptyRegistry -> {
            ReducerResult(state, uiEvent = AlertUiEvent.ShowError)
        }
        is TextInputEvent -> {
            ReducerResult(state, uiEvent = AlertUiEvent.ShowMessage(event.text))
        }
        is LoadingStarted -> {
            // The loading flag is set on the existing content, so a LoadingStarted that comes
            // before any Loaded fails the check.
            val content = state.uiState
            check(content is AlertsRequest.Content)
            ReducerResult(ListItemBinder(content.withValue(content.value.copy(
                isLoading = true,
            ))))
        }
        is LoadingFinished -> {
            val content = state.uiState
            check(content is AlertsRequest.Content)
            ReducerResult(ListItemBinder(content.withValue(content.value.copy(
                isLoading = false,
            ))))
        }
        is SharedEmptyProvider -> {
            // Here the check only guards the toast; the state itself is returned unchanged.
            check(state.uiState is AlertsRequest.Content)
            ReducerResult(state, uiEvent = AlertUiEvent.ShowToast)
        }
    }
}
