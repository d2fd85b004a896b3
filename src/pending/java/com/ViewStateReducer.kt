/*
 * Turns each funds-sheet action into a ReducerResult that holds the next state and, for some
 * actions, a command or an effect. Most branches keep the incoming state, while WrappedOutcome
 * swaps in the state the action carries.
 */
package com

class ViewStateReducer : Reducer<FundsSheetState, FundsSheetAction> {
    override fun reduce(
        state: FundsSheetState,
        action: FundsSheetAction
    ): ReducerResult<FundsSheetState, FundsCommand, FundsEffect> {
        // NoneOutcome and ContinueOutcome keep the state but issue commands First and Second, and
        // IdleOutcome passes the state through with nothing else.
        return when (action) {
            is FundsSheetAction.NoneOutcome -> ReducerResult(state, commands = FundsCommand.First)
            is FundsSheetAction.WrappedOutcome -> ReducerResult(state = action.state)
            is FundsSheetAction.EmptyOutcome -> {
                // Copies every field unchanged except the last, which is forced to false.
                ReducerResult(
                    state = FundsSheetState(
                        state.id,
                        state.currency,
                        state.method,
                        state.name,
                        state.limit,
                        state.visible,
                        false
                    )
                )
            }
    
            // Keeps the state and emits Shown or Hidden to match state.visible.
            ResetOutcome -> {
                ReducerResult(
                    state = state, effects =
                        if (state.visible) FundsEffect.Shown else FundsEffect.Hidden
                )
            }
    
    
            // ContinueOutcome and ResetOutcome are matched by equality with one value rather than
            // by a type check.
            ContinueOutcome -> {
                ReducerResult(state = state, commands = FundsCommand.Second)
            }
            is IdleOutcome -> ReducerResult(state = state)

        }
    }
}
