/*
 * Emits candle results for one symbol and timeframe by merging a one-shot history load with live
 * quote updates, each turned into a result by removeLastCandleMayBe with a timezone delta chosen
 * from the timeframe ordinal; null results are dropped.
 */
package com

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class CandlesUpdatesCollector(
    private val repo: TradingViewRepository,
    private val timeframe: String,
    private val symbol: String
) {
    internal suspend fun FlowCollector<CandlesResult>.collectCandles() {
        AppLogger.debug("TradingViewRepo") { "Trying to download $timeframe for $symbol" }
        val historyFlow = flow { emit(repo.loadLastCandles(symbol, timeframe)) }
        val tf = timeframe.toTimeframe()
        // The first six timeframes are shifted by the local UTC offset, the others are not
        val timezoneDelta = when (tf.ordinal) {
            in 0..5 -> localUtcOffset
            in 6..8 -> 0
            else -> throw NoWhenBranchMatchedException()
        }
        val localFlow = repo.quotesStore.subscribeSymbol(symbol)
            .map { repo.removeLastCandleMayBe(it, timezoneDelta, symbol, timeframe, tf) }
            .filterNotNull()
        // merge imposes no order, so live results may arrive before the history result.
        merge(localFlow, historyFlow)
            .collect { emit(it) }
    }
}
