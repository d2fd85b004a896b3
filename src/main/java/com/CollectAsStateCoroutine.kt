/*
 * Copies each value the flow emits into a Compose MutableState, but only while the lifecycle is at
 * least minState. repeatOnLifecycle cancels collection when the state drops below that and
 * restarts it when the state returns.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

suspend fun <T> collectAsStateCoroutine(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    collectContext: CoroutineContext,
    flow: Flow<T>,
    scopeValue: MutableState<T>
) {
    lifecycle.repeatOnLifecycle(state = minState) {
        // An empty context skips withContext, so collection runs in the caller's own context.
        if (collectContext == EmptyCoroutineContext) {
            flow.collect { value ->
                scopeValue.value = value
            }
        } else withContext(collectContext) {
            flow.collect { value ->
                scopeValue.value = value
            }
        }
    }

}
