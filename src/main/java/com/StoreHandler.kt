package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Turns the store's commands into events that are fed back to the store.
 */
interface StoreHandler<Command, Event> {
    fun createFlow(commands: Flow<Command>): Flow<Event>
}

/** A handler that takes no command: it still listens, so the store hands commands out (it waits for every handler). */
fun <C, E> listening(commands: Flow<C>): Flow<E> = commands.mapNotNull { null }
