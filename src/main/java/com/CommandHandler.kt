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
 * Handles the store's commands of one class. With awaitSync a newer command cancels the handling
 * of the previous one; otherwise commands are handled in parallel.
 */
abstract class CommandHandler<FilteredCommand : Any, ParentCommand, Event>(
    @JvmField val commandClass: KClass<FilteredCommand>,
    @JvmField val awaitSync: Boolean = false,
) : StoreHandler<ParentCommand, Event> {

    open suspend fun handleCommand(command: FilteredCommand): Event = map(command)

    /** The same handling under the name some handlers give it (the VIP analytics middleware). */
    open suspend fun map(input: Any): Event = @Suppress("UNCHECKED_CAST") (buildState(null, input) as Event)

    /** The same handling as a plain call, as the Java handlers write it (AiAnalyticsPreviewLoader). */
    open fun buildState(scope: kotlinx.coroutines.CoroutineScope?, input: Any): Any? =
        throw UnsupportedOperationException("${javaClass.name} handles no command")

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createFlow(commands: Flow<ParentCommand>): Flow<Event> {
        @Suppress("UNCHECKED_CAST")
        val filtered = commands.filter { commandClass.isInstance(it) }.map { it as FilteredCommand }
        return if (awaitSync) {
            filtered.flatMapLatest { command -> flow { emit(handleCommand(command)) } }
        } else {
            filtered.flatMapMerge { command -> flow { emit(handleCommand(command)) } }
        }
    }
}
