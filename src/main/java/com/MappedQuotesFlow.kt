/*
 * Turns an action flow of quote wrappers into a flow of Quote: each collect wraps the caller's
 * collector in a MappedQuotesCollector and collects upstream through it.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedQuotesFlow(val upstream: ActionFlow<MarketDataProto.QuoteWrapper?>) :
    Flow<Quote> {
    override suspend fun collect(collector: FlowCollector<Quote>) {
        val mappedCollector = MappedQuotesCollector<MarketDataProto.QuoteWrapper?>(collector)
        upstream.collect(mappedCollector)
    }
}
