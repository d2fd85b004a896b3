/*
 * Adapts a quote flow into a flow of nullable candles: each collect wraps the given collector in a
 * LastCandleCollector carrying this flow's settings and collects the source into it.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastCandleFlow(
    val source: InstrumentQuotesFlow,
    val periodMillis: Int,
    val state: TradingViewRepository,
    val symbol: InstrumentSymbol,
    val interval: String,
    val timeframe: TimeFrame
) : Flow<Candle?> {
    override suspend fun collect(collector: FlowCollector<Candle?>) {
        source.collect(LastCandleCollector(collector, periodMillis, state, symbol, interval, timeframe))
    }
}
