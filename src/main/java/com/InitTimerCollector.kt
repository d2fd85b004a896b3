/*
 * Emits the stored interval, exactly once, into whichever collector invokes it.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

class InitTimerCollector(
    val intervalSeconds: Int
) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        collector.emit(intervalSeconds)
    }
}
