package com

import kotlinx.coroutines.flow.Flow

/**
 * Turns the store's commands into events that are fed back to the store.
 */
interface StoreHandler<Command, Event> {
    fun createFlow(commands: Flow<Command>): Flow<Event>
}
