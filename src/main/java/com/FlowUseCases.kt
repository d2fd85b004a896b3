package com

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/**
 * AbstractFlowUseCase's handling of one command (the first commit's R8 handleCommand, which its createFlow maps
 * each command through): the handler's handleCommand2 answer as a flow: a Flow's own items, no item for null, else
 * the answer itself. handleCommand2 may suspend on the continuation it is handed.
 */
object FlowUseCases {
    @JvmStatic
    suspend fun handleCommand(useCase: AbstractFlowUseCase<*, *, *>, command: Any): Flow<Any?> =
        when (val answer = suspendCoroutineUninterceptedOrReturn<Any?> { useCase.handleCommand2(it, command) }) {
            is Flow<*> -> answer
            null -> emptyFlow()
            else -> flowOf(answer)
        }
}
