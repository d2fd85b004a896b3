/*
 * Folds each emitted value into the holder's accumulator and forwards the new accumulator
 * downstream as a running fold.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

internal class RunningFoldCollector(
    private val holder: MutableHolder<Any?>,
    private val operation: suspend (Any?, Any?) -> Any?,
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        holder.value = operation.invoke(holder.value, value)
        return collector.emit(holder.value)
    }
}
