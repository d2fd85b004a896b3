/*
 * Coroutine body that runs a produce-state block on a scope pairing the given state with the
 * launching coroutine's context.
 */
package com

import kotlinx.coroutines.CoroutineScope

class ProduceStateCollectorLambda(
    val block: suspend (ProduceStateScope<Any?>) -> Unit,
    val state: MutableValueState<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block(ProduceStateScopeImpl(state, scope.coroutineContext))
    }
}
