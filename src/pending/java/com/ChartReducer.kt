/*
 * Pure reducer for the chart-analysis screen: for each action it returns the next state together
 * with at most one effect, one intent or a list of intents. Actions that only trigger navigation
 * or gesture locking return the state unchanged. Load-related actions require the Content state
 * and fail fast otherwise.
 */
package com

internal class ChartReducer : Reducer<ChartAnalysisState, ChartAction, Intent, Effect> {
    override fun reduce(
        state: ChartAnalysisState,
        action: ChartAction
    ): ReducerResult<ChartAnalysisState, Effect, Intent> {
        return when (action) {
            is ChartAction.Refresh -> {
                ReducerResult(
                    state = state,
                    effect = RefreshEffect
                )
            }

            is ChartAction.ShowEmpty -> {
                // ShowEmpty replaces whatever state is current, including Content, and starts no
                // effect.
                ReducerResult(
                    state = ChartAnalysisState.Empty(action.condition, action.transparency)
                )
            }

            is ChartAction.ShowInitial -> {
                // Entering Initial always requests ConditionEffect, so the condition is resolved
                // for the new instrument.
                val newState = ChartAnalysisState.Initial(
                    action.instrumentId,
                    action.condition,
                    action.transparency
                )

                ReducerResult(
                    state = newState,
                    effect = ConditionEffect
                )
            }

            is ChartAction.ContentLoaded -> {
                // The condition effect is only needed when the loaded data carries a selected condition
                val effect =
                    if (action.data.condition is AnalysisCondition.Selected) ConditionEffect
                    else null

                // Freshly loaded content always starts with the Enabled status, even if a load was
                // in progress before.
                val newState = ChartAnalysisState.Content(action.data, EnabledStatus.Enabled)

                ReducerResult(
                    state = newState,
                    effect = effect
                )
            }

            is ChartAction.LinkClicked -> {

                // List order matters: Close comes before OpenDeepLink, so the screen is closed
                // before the link is followed.
                val intents = listOf(Intent.Close, Intent.OpenDeepLink(action.link))

                ReducerResult(
                    state = state,
                    intents = intents
                )
            }

            is ChartAction.ConditionChanged -> when (state) {
                is ChartAnalysisState.Initial ->
                    ReducerResult(
                        state = ChartAnalysisState.Initial(
                            state.instrumentId,
                            action.condition,
                            state.transparency
                        )
                    )

                is ChartAnalysisState.Content ->
                    ReducerResult(
                        state = state.copy(data = state.data.copy(condition = action.condition))
                    )

                else -> ReducerResult(state = state)
            }

            // A load request outside Content throws IllegalStateException. Inside Content it marks
            // the state Loading and starts LoadingEffect.
            LoadRequestedAction -> {
                check(state is ChartAnalysisState.Content)

                ReducerResult(
                    state = state.copy(status = EnabledStatus.Loading),
                    effect = LoadingEffect
                )
            }

            is ChartAction.UnlockGestures -> {
                // Unlocking and locking gestures only emit an intent; the state is untouched.
                ReducerResult(
                    state = state,
                    intent = Intent.SetGestureLocked(enabled = false)
                )
            }

            is LockGesturesAction -> {
                ReducerResult(
                    state = state,
                    intent = Intent.SetGestureLocked(enabled = true)
                )
            }

            is ChartAction.LinkReceived -> {
                // A received link also requires Content, and it ends the Loading status set at 251
                // by switching back to Enabled.
                check(state is ChartAnalysisState.Content)

                ReducerResult(
                    state = state.copy(status = EnabledStatus.Enabled),
                    intent = Intent.OpenDeepLink(action.link)
                )
            }

            is InfoClickedAction -> {
                ReducerResult(
                    state = state,
                    intent = Intent.OpenInfo
                )
            }

            is CloseClickedAction -> {
                ReducerResult(
                    state = state,
                    intent = Intent.Close
                )
            }
        }
    }
}
