package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * The first commit's AbstractFlowUseCase for a Kotlin handler: its answer to one command is a flow of events (a
 * countdown, say) that the suspending [handle] makes. With awaitSync a newer command cancels the previous command's flow.
 */
abstract class BaseCommandHandler<FilteredCommand : Any, ParentCommand, Event>(
    commandClass: KClass<FilteredCommand>,
    awaitSync: Boolean = false,
) : AbstractFlowUseCase<FilteredCommand, ParentCommand, Event>(commandClass, awaitSync) {

    abstract suspend fun handle(command: FilteredCommand): Flow<Event>

    @Suppress("UNCHECKED_CAST")
    final override fun handleCommand2(continuation: Continuation<*>, command: Any): Any? =
        suspend { handle(command as FilteredCommand) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Flow<Event>>)
}
