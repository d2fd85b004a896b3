/*
 * Streams positions for one account, symbol and hedging mode to a downstream collector, through a
 * wrapper that also gets the sink, state, handler and currency symbol.
 */
package com

import com.PositionsAndOrdersCollector as ListenPositionsCollector
import kotlinx.coroutines.flow.FlowCollector

class ListenPositionsFlatMap(
    private val handler: ListenPositionsHandler,
    private val command: Account,
    private val sink: TradeAction.Pending
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, state: ListenState) {
        val currencySymbol = CurrencySymbols.getCurrencySymbol(state.currencyCode)
        handler.itemLogger.listenPositions(command.accountId, command.symbolId, command.isHedged)
            .collect(ListenPositionsCollector(collector, sink, state, handler, currencySymbol))
    }
}
