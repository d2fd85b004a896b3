/*
 * Casts each emitted value to a quote wrapper, builds a Quote with the factory, and passes it
 * downstream.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

class MappedQuotesCollector<T>(val downstream: FlowCollector<Quote>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val quoteWrapper = value as MarketDataProto.QuoteWrapper
        val create = Quote.QuoteFactory.create(quoteWrapper)
        downstream.emit(create)
    }
}
