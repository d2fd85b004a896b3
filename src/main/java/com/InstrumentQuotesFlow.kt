/*
 * Filters a quote flow by symbol. Collecting it collects the source through a wrapping collector,
 * which forwards a quote downstream only when that quote's symbol is in the list and drops every
 * other value.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the quotes of the given instrument symbols.
 */
 class InstrumentQuotesFlow(
    val source: Flow<Quote>,
    val symbols: List<InstrumentSymbol>,
) : Flow<Quote> {

    override suspend fun collect(collector: FlowCollector<Quote>) {
        source.collect(InstrumentQuotesCollector(collector, symbols))
    }

    class InstrumentQuotesCollector<T>(
        val collector: FlowCollector<T>,
        val symbols: List<InstrumentSymbol>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Every value is cast to Quote, so a value of any other type throws
            // ClassCastException. The lookup scans the list, and an empty list drops all quotes.
            val currentSymbol = (value as Quote).symbol
            if (symbols.contains(currentSymbol)) {
                collector.emit(value)
            }
        }
    }
}
