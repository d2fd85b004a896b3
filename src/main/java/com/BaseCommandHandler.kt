package com

import kotlin.reflect.KClass
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * A command handler whose answer to one command is a flow of events (a countdown, say) rather than
 * one event. With awaitSync a newer command cancels the previous command's flow.
 */
abstract class BaseCommandHandler<FilteredCommand : Any, ParentCommand, Event>(
    @JvmField val commandClass: KClass<FilteredCommand>,
    @JvmField val awaitSync: Boolean = false,
) : StoreHandler<ParentCommand, Event> {

    abstract suspend fun handle(command: FilteredCommand): Flow<Event>

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createFlow(commands: Flow<ParentCommand>): Flow<Event> {
        @Suppress("UNCHECKED_CAST")
        val filtered = commands.filter { commandClass.isInstance(it) }.map { it as FilteredCommand }
        return if (awaitSync) {
            filtered.flatMapLatest { command -> flow { handle(command).collect { emit(it) } } }
        } else {
            filtered.flatMapMerge { command -> flow { handle(command).collect { emit(it) } } }
        }
    }
}
