/*
 * Emits 0L to the collector, whatever throwable is passed in.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

private suspend fun emitLastFetchTime(emitter: FlowCollector<Long>, t: Throwable?) {
    emitter.emit(0L)
}
