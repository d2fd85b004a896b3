/*
 * Turns any upstream failure into a single emitted zero and drops the cause.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

internal class AppLaunchTimeErrorHandler {
    suspend fun handle(collector: FlowCollector<Long>, cause: Throwable) {
        collector.emit(0)
    }
}
