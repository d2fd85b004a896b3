package com

class ViewStateReducer : Reducer<FundsSheetState, Outcome2> {
    override fun reduce(
        state: FundsSheetState,
        action: Outcome2
    ): ReducerResult<FundsSheetState, FundsCommand, FundsEffect> {
        return when (action) {
            is Outcome2.NoneOutcome -> ReducerResult(state, commands = FundsCommand.First)
            is Outcome2.WrappedOutcome -> ReducerResult(state = action.state)
            is Outcome2.EmptyOutcome -> {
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
    
    
            ContinueOutcome -> {
                ReducerResult(state = state, commands = FundsCommand.Second)
            }
            is IdleOutcome -> ReducerResult(state = state)

        }
    }
}
