/*
 * Runs block with a produce-state scope built from the given state and the caller's coroutine
 * context.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.produceStateCoroutine(
    state: MutableState<T>,
    block: suspend ProduceStateScope<T>.() -> Unit
) {
    val scope = ProduceStateScopeImpl(state, coroutineContext)
    scope.block()
}
