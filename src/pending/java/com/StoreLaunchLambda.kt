package com

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class StoreLaunchLambda(
    val effectFn: EffectChannel<Any?, Any?>,
    val store: Store,
    val collector: UniqueIdDialogArgumentExtractor<Any?, Any?, Any?, Any?, Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            effectFn.execute(store).collect(collector.sideEffects::emit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other exceptions are wrapped with the effect's class name to identify which effect
            // failed.
            throw EffectExecutionException("Exception in " + effectFn.javaClass.canonicalName, e)
        }
    }
}
