/*
 * Runs a store's main loop. It collects the action flow, reduces each action against the current
 * state and publishes the new state. It then emits the resulting commands and effects once their
 * consumers are ready.
 */
package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Collects the store's action flow and reduces every action into the state
 */
internal class StoreLaunchTask<State, Event, UiEvent : Event, Command, Effect>(
    private val store: Store<State, Event, UiEvent, Command, Effect>,
    private val launchState: Store.PendingCounter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Returns `Nothing` because collecting the action flow never finishes normally; it ends only
     * by cancellation or an exception.
     */
    suspend fun run(): Nothing {
        store
            .actionFlow
            .collect(ActionCollector(store, launchState))
    }

    private class ActionCollector<State, Event, UiEvent : Event, Command, Effect>(
        private val store: Store<State, Event, UiEvent, Command, Effect>,
        private val launchState: Store.PendingCounter
    ) : FlowCollector<Event> {
        override suspend fun emit(value: Event) {
            val outcome = store.reducer.reduce(store.state.value, value)

            store.mutableState.value = outcome.state

            if (outcome.commands.isNotEmpty()) {
                // The wait for `commandsReady` happens only when there are commands, so a reduce
                // with no commands never blocks here.
                launchState.commandsReady.join()
                outcome.commands.forEach {
                    store.commandFlow.emit(it)
                }
            }

            outcome.effects.forEach {
                store.effectsReady.join()
                store.effectFlow.emit(it)
            }
        }
    }
}
