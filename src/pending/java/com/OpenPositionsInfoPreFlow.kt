/*
 * Turns the merged open-positions stream for an account into a stream of nullable Position values,
 * which callers receive through collect. For each positions response, it loads the account's
 * symbol metadata and gathers the symbols to subscribe to. It then builds a starting profit/loss
 * entry for each position and feeds live quotes for those symbols into PositionCollector. Because
 * transformLatest is used, a new positions response cancels the previous quote collection and
 * starts over with fresh data.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.position.TradeDirection
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import java.math.BigDecimal

private class OpenPositionsInfoPreFlow(
    private val manager: PnlCalculator,
    private val params: Account,
    private val accountId: Long,
    private val accountGroup: String,
    private val serverName: String,
) {
    private val initialOpenPositions = manager.instruments.observePositionsMerged(
        params.accountId,
        params.leverage,
        params.isDemo,
    ).transformLatest { response ->
        val cachedOpenPositions = response.positions
        val accountSymbols = manager.loadAccountSymbols(params.accountId, accountId, accountGroup = accountGroup)
        val filteredSymbols = mutableListOf<InstrumentSymbol>()
        cachedOpenPositions.forEach { position ->
            val tiMetadata = accountSymbols[InstrumentSymbol(position.symbol)]
            val symbols = tiMetadata?.let{
                manager.getDirectRateMode(tiMetadata, params.accountId, accountId, accountGroup = accountGroup,
                    serverName
                )
            } ?: InstrumentQuote.EMPTY
            // Adds the position's own symbol plus any symbols that getDirectRateMode reports for
            // it. Positions without metadata contribute only their own symbol, and duplicates are
            // not removed.
            filteredSymbols.addAll(symbols.symbols() + listOf(InstrumentSymbol(position.symbol)))
        }

        val symbols = filteredSymbols.toList()
        // Positions whose symbol has no metadata are left out of the map. The LinkedHashMap keeps
        // the entries in response order, keyed by position id.
        val pnlsMap = cachedOpenPositions.mapNotNull { position ->
            val tiMetadata = accountSymbols[InstrumentSymbol(position.symbol)]
            tiMetadata?.let { symbol ->
                val digits = symbol.digits
                val isSell = position.type == TradeDirection.SELL
                val pnl = manager.calculatePnl(
                    params.accountId,
                    accountId,
                    accountGroup,
                    serverName,
                    symbol,
                    isSell,
                    position.price,
                    position.volume,
                    position.swap,
                )
                position.id to PositionPnlInfo(
                    digits = digits,
                    openPosition = position,
                    pnl = pnl,
                    averageBuyPrice = position.price,
                    averageProfit = BigDecimal.ZERO,
                    lastQuote = BigDecimal.ZERO,
                )
            }
        }.toMap(LinkedHashMap())

        // Emitting Quote.DEFAULT first means the collector runs once before any real quote
        // arrives.
        val quotesFlow = manager.quotes.observeQuotes(symbols = symbols).onStart { emit(Quote.DEFAULT) }
        quotesFlow.collect(PositionCollector(this, pnlsMap, manager, params, accountId, accountGroup, serverName, cachedOpenPositions,
            accountSymbols))
    }

    suspend fun collect(positionCollector: FlowCollector<Position?>) {
        initialOpenPositions.collect(positionCollector)
    }
}
