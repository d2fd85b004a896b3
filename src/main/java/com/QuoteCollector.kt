/*
 * Forwards each live quote downstream after storing it by symbol and as the latest quote. Once
 * downstream returns, it notifies emptyQuotes and marks the symbol as loaded in the symbol cache.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.coroutines.flow.FlowCollector

public class QuoteCollector(
    public val manager: QuotesStore,
    public val downstream: FlowCollector<Quote>
) : FlowCollector<Quote> {

    override suspend fun emit(value: Quote) {
        manager.quotesBySymbol[value.symbol] = value
        manager.latestQuote.value = value
        downstream.emit(value)
        manager.emptyQuotes.onQuoteReceived(value)
        manager.symbolCache.markLoaded(value.symbol)
    }
}
