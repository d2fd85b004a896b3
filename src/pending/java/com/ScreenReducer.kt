/*
 * Turns each ActivationAction into a ReducerResult with a single pure when over the action,
 * keeping no state between calls.
 */
package com

class ScreenReducer : Reducer<ScreenState, ActivationAction> {
    override fun reduce(state: ScreenState, action: ActivationAction): ReducerResult<ScreenState> {
        // Both load actions build an ActivationUiState from the action's three parameters and move
        // to Loaded.
        return when (action) {
            is ActivationAction.ShowLoaded -> ReducerResult(state = ScreenState.Loaded, uiState = ActivationUiState(action.param1, action.param2, action.param3))
            is ShowIdle -> ReducerResult(state = ScreenState.Loaded, uiState = ActivationUiState(action.param1, action.param2, action.param3))
            // Reset is the only branch that moves to Idle, and it passes neither uiState nor
            // effect.
            ActivationAction.Reset -> ReducerResult(state = ScreenState.Idle)
            is ActivationAction.Failed -> ReducerResult(state = state, effect = ActivationEffect.Error(action.message))
            ActivationAction.Play -> ReducerResult(state = state, effect = ActivationEffect.Playing)
            ActivationAction.Pause -> ReducerResult(state = state, effect = ActivationEffect.Paused)
            ActivationAction.BackPress -> ReducerResult(state = state, effect = ActivationEffect.BackPressed)
            ActivationAction.Finish -> ReducerResult(state = state, effect = ActivationEffect.Finished)
            ActivationAction.Cancel -> ReducerResult(state = state, effect = ActivationEffect.Cancelled)
        }
    }
}
