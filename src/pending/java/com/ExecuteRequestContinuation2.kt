package com

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

/**
 * A suspending function that executes a request by delivering it to the executor.
 *
 * It emits the result to the FlowCollector.
 */
suspend fun FlowCollector<Any?>.executeRequest(requestExecutor:RequestExecutor,requestData:RequestData){
    val deferred = CompletableDeferred<Any?>()
    requestExecutor.execute(requestData,CompletionHolder(deferred))
    // Suspends until whoever holds the CompletionHolder completes the deferred; if it is never
    // completed, this never emits.
    emit(deferred.await())
}
