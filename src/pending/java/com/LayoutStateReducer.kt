/*
 * Turns layout events into a ReducerResult holding the next state, follow-up actions and one-off
 * effects. Only a withdraw-flow change alters state; the other events keep it as it is and at most
 * queue actions or an effect.
 */
package com

import kotlin.collections.listOf

class LayoutStateReducer : Reducer<MainActivityState, LayoutState> {
    override fun reduce(
        state: MainActivityState,
        action: LayoutState,
    ): ReducerResult<MainActivityState, LayoutState> {
        // The when is an expression, so each LayoutState case needs a branch; WithdrawFlowChanged
        // builds a new MainActivityState instead of copying, so its other fields take constructor
        // defaults.
        return when (action) {
            // Subscribe is queued before Refresh.
            LayoutState.Init -> ReducerResult(
                state = state,
                actions = listOf(
                    LayoutItem.Subscribe,
                    LayoutItem.Refresh,
                ),
            )
            LayoutState.CloseClicked -> ReducerResult(
                state = state,
                effects = LayoutEffect.Close,
            )
            is LayoutState.WithdrawFlowChanged -> ReducerResult(
                state = MainActivityState(
                    withdrawFlowStarted = action.started,
                ),
                actions = if (action.started) {
                    // Starting the flow passes true to both bar toggles.
                    listOf(
                        LayoutItem.ToggleTopBar(true),
                        LayoutItem.ToggleBottomBar(true),
                    )
                } else {
                    // Ending it passes false to both toggles and also resets the flow.
                    listOf(
                        LayoutItem.ToggleTopBar(false),
                        LayoutItem.ToggleBottomBar(false),
                        LayoutItem.ResetFlow,
                    )
                },
            )
            is LayoutState.Resumed, is LayoutState.Paused -> ReducerResult(
                state = state,
            )
            is LayoutState.CodeReceived -> ReducerResult(
                state = state,
                effects = LayoutEffect.HandleCode(
                    code = action.code,
                ),
            )
        }
    }
}
