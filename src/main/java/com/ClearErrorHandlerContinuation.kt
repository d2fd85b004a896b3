/*
 * Clears the store's symbol cache whenever the flow it is attached to fails, for any cause or
 * collector.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

public class ClearErrorHandlerContinuation(public val manager: QuotesStore) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        manager.symbolCache.clear()
    }
}
