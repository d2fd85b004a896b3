/*
 * Maps each `Flag` action to a `ReducerResult` that holds the next `State` plus either `commands`
 * or effects for something else to carry out. It only builds values and does nothing else. Every
 * branch but one depends only on the action or keeps the incoming state. The `EmptyDisposable`
 * branch requires the state to already be `Data`.
 */
package com

/**
 * Pure state machine reducer with no side effects.
 * Returns both the new state and any effects to be processed.
 */
class StateReducer6 : Reducer<com.State, com.Flag> {
    /**
     * `state` is the current state, and `action` is the incoming flag to be reduced.
     */
    override fun reduce(
        state: com.State,
        action: com.Flag
    ): ReducerResult<com.State, com.Effect2> {
        // The branches build `ReducerResult` with different arguments. `Toggle`, `BooleanFlag` and
        // `PausedFlag` produce a `ReducerCommand`; note that `BooleanFlag` and `PausedFlag` both
        // move to `Processing` with `isActive` false. The nested action kinds give either a new
        // state with a null effect or the same state with a single effect. `Reset` passes only the
        // state, `Cleared`.
        return when (action) {
            is com.Flag.Toggle -> ReducerResult(
                state = state,
                commands = com.ReducerCommand(
                    isEnabled = action.enabled,
                    isActive = action.visible
                )
            )

            is com.Flag.Action -> when (val a = action.action) {
                is com.Flag.Action.Kind.Loaded -> ReducerResult(
                    state = com.State.Data(a.primary, a.secondary),
                    effect = null
                )

                is com.Flag.Action.Kind.Retry -> ReducerResult(
                    state = state,
                    effect = com.Effect2.Retry
                )

                is com.Flag.Action.Kind.Cancel -> ReducerResult(
                    state = state,
                    effect = com.Effect2.Cancel
                )

                is com.Flag.Action.Kind.Dismiss -> ReducerResult(
                    state = com.State.Idle,
                    effect = null
                )

                is com.Flag.Action.Kind.Close -> ReducerResult(
                    state = state,
                    effect = com.Effect2.Close
                )
            }

            is com.Flag.Reset -> ReducerResult(
                state = com.State.Cleared
            )

            // Matched by equality rather than type. `check` throws `IllegalStateException` when
            // the state is not `Data`, and the smart cast that follows is what gives access to
            // `state.secondary`.
            com.EmptyDisposable -> {
                check(state is com.State.Data)
                ReducerResult(
                    state = state,
                    effects = listOf(com.Effect2.Show(state.secondary))
                )
            }

            is com.BooleanFlag -> ReducerResult(
                state = com.State.Processing,
                commands = com.ReducerCommand(
                    isEnabled = action.enabled,
                    isActive = false
                )
            )

            is com.PausedFlag -> ReducerResult(
                state = com.State.Processing,
                commands = com.ReducerCommand(
                    isEnabled = action.enabled,
                    isActive = false
                )
            )

            // Keeps the state unchanged and still emits the `Noop` effect.
            com.NoOpFlag -> ReducerResult(
                state = state,
                effect = com.Effect2.Noop
            )
        }
    }
}
