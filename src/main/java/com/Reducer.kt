package com

/**
 * The pure step of a store: the new state for an event, plus the commands to run and the effects
 * to emit.
 */
interface Reducer<State, Event, Command, Effect> {
    fun reduce(state: State, event: Event): ReducerResult<State, Command, Effect>
}
