/*
 * Coroutine body that runs a store's effect handler over a command flow. It forwards each emitted
 * item to the store's UI event channel until the flow completes or the coroutine is cancelled.
 */
package com

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class StoreLaunchLambda(
    val effectFn: StoreHandler<Any?, Any?>,
    val commands: Flow<Any?>,
    val store: Store<*, Any?, *, *, *>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            effectFn.createFlow(commands).collect(store.uiEventChannel::emit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw EffectExecutionException("Exception in " + effectFn.javaClass.canonicalName, e)
        }
    }
}
