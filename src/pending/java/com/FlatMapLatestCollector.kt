/*
 * Forwards every value the handler's stream produces for the given data into the collector.
 */
package com

class FlatMapLatestCollector<T, R>(
    private val handler: AbstractFlowUseCase<T, ValueStream<R>>
) {
    suspend operator fun invoke(value: ValueCollector<R>, marketsData: T) {
        value.emitAll(handler(marketsData))
    }
}
