/*
 * Reduces each InsightDetailAction against the current InsightDetailState into a ReducerResult
 * holding the next state, optional effects and an optional command. Load and refresh actions emit
 * ShowError and ShowRetry effects for the state's UserId. Filter and dismiss replace the status
 * directly. The toggle and button actions change only a Loaded status and return the state
 * untouched while it is Idle. Toggling flips isActive and lowers total by one when deactivating or
 * raises it by one when activating.
 */
package com

import com.InsightDetailState.LoadStatus as AlertsStatusAction

class InsightDetailReducer : Reducer<InsightDetailState, InsightDetailAction, InsightDetailEffect, InsightDetailCommand> {

    override fun reduce(
        state: InsightDetailState,
        action: InsightDetailAction
    ): ReducerResult<InsightDetailState, InsightDetailEffect, InsightDetailCommand> = when (action) {
        is InsightDetailAction.LoadAction -> ReducerResult(
            state,
            listOf(InsightDetailEffect.ShowError(state.UserId), InsightDetailEffect.ShowRetry(state.UserId))
        )
        // Replaces the request with a fresh AlertsRequest.Error() and emits no effect or command,
        // while the status is kept as it was.
        InsightDetailAction.ReloadAction -> ReducerResult(
            state.copy(request = AlertsRequest.Error()),
        )
        is InsightDetailAction.FilterChange -> ReducerResult(
            state.copy(statusAction = action.filter),
        )
        is InsightDetailAction.Dismiss -> ReducerResult(
            state.copy(statusAction = AlertsStatusAction.Idle),
        )
        is InsightDetailAction.ToggleAction -> {
            // Toggling needs a loaded count to adjust, so only a Loaded status changes; the when
            // must cover every status subtype because its value is the result.
            when (val currentStatus = state.statusAction) {
                is AlertsStatusAction.Loaded -> {
                    val isActive = currentStatus.isActive
                    val currentTotal = currentStatus.total
                    // Example: active with total 5 becomes inactive with 4, and inactive with 5
                    // becomes active with 6.
                    val newTotal = if (isActive) currentTotal - 1 else currentTotal + 1
                    // This path keeps the action button visible, passes null for effects and asks
                    // for NavigateBack.
                    ReducerResult(
                        state.copy(
                            statusAction = AlertsStatusAction.Loaded(
                                newTotal,
                                !isActive,
                                isActionButtonVisible = true
                            )
                        ),
                        null,
                        InsightDetailCommand.NavigateBack
                    )
                }
                is AlertsStatusAction.Idle -> {
                    ReducerResult(state)
                }
            }
        }
        is InsightDetailAction.ActionButtonClick -> {
            when (val currentStatus = state.statusAction) {
                is AlertsStatusAction.Loaded -> {
                    val currentTotal = currentStatus.total
                    val isActive = currentStatus.isActive
                    // Rebuilds Loaded with the same total and isActive, so the only change is
                    // forcing the action button visible.
                    ReducerResult(
                        state.copy(
                            statusAction = AlertsStatusAction.Loaded(
                                currentTotal,
                                isActive,
                                isActionButtonVisible = true
                            )
                        ),
                    )
                }
                is AlertsStatusAction.Idle -> {
                    ReducerResult(state)
                }
            }
        }
        is ToggleEvent -> {
            when (val currentStatus = state.statusAction) {
                is AlertsStatusAction.Loaded -> {
                    val isActive = currentStatus.isActive
                    val currentTotal = currentStatus.total
                    // Uses the same arithmetic as ToggleAction, but here the button is hidden, a
                    // ShowToast carrying the new active flag is emitted and no command is sent.
                    val newTotal = if (isActive) currentTotal - 1 else currentTotal + 1
                    ReducerResult(
                        state.copy(
                            statusAction = AlertsStatusAction.Loaded(
                                newTotal,
                                !isActive,
                                isActionButtonVisible = false
                            ),
                        ),
                        InsightDetailEffect.ShowToast(state.UserId, !isActive),
                    )
                }
                is AlertsStatusAction.Idle -> {
                    ReducerResult(state)
                }
            }
        }
        is RefreshEvent -> ReducerResult(
            state.copy(
                request = AlertsRequest.AllRequest,
                statusAction = AlertsStatusAction.Idle,
            ),
            listOf(
                InsightDetailEffect.ShowError(state.UserId),
                InsightDetailEffect.ShowRetry(state.UserId)
            )
        )
        is InsightDetailAction.SelectAlert -> ReducerResult(
            state.copy(
                request = AlertsRequest.Content(action.alertId)
            )
        )
        is NoOpEvent -> ReducerResult(state)
    }
}
