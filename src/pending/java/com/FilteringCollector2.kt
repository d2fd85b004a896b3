/*
 * Passes each emitted value through filter.transform and emits the result to upstream.
 */
package com

internal class FilteringCollector2<T>(
    val upstream: FlowCollector<Any?>,
    val filter: CommandHandler
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        upstream.emit(filter.transform(value))
    }
}
