/*
 * Turns a stream of quotes into a stream of pending-order lists. Each quote triggers a rebuild of
 * the entries for orders on that quote's symbol, and those entries are merged into a map keyed by
 * ticket. The current map contents are then emitted, leaving out zero-volume entries and sorted by
 * date. The map is passed in from outside and mutated on every quote, so entries build up across
 * quotes.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import com.DealContract.PositionData
import com.OrderItemFactory
import com.OrderItemFactory as PositionCalculator
import com.dorledor.data.trading.model.order.PendingOrderResponse as PendingOrder
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PendingOrdersCollector(
    private val source: InstrumentQuotesFlow,
    private val orders: List<PendingOrder>,
    private val pendingByTicket: LinkedHashMap<Long, PositionData>,
    private val positionsBySymbol: LinkedHashMap<InstrumentSymbol, InstrumentResponse>,
    private val calculator: PositionCalculator
) : Flow<List<PositionData>> {

    /**
     * Each collection starts a new collection of the quote source, but every one of them writes
     * into the same pendingByTicket map.
     */
    override suspend fun collect(collector: FlowCollector<List<PositionData>>) {
        source.collect(
            MappedPendingOrdersCollector(
                collector, orders, pendingByTicket, positionsBySymbol, calculator
            )
        )
    }

    private class MappedPendingOrdersCollector(
        private val collector: FlowCollector<List<PositionData>>,
        private val orders: List<PendingOrder>,
        private val pendingByTicket: LinkedHashMap<Long, PositionData>,
        private val positionsBySymbol: LinkedHashMap<InstrumentSymbol, InstrumentResponse>,
        private val calculator: PositionCalculator
    ) : FlowCollector<Quote> {

        override suspend fun emit(value: Quote) {
            // A quote for a symbol with no orders gives an empty list, but the current map
            // contents are still emitted.
            val ordersForSymbol = orders.filter { it.symbol == value.symbol }
            
            val newPending = ordersForSymbol.map { order ->
                val symbol = order.symbol
                val instrument = positionsBySymbol[symbol]
                
                // With no instrument for the symbol, the order's own price is used.
                val position = if (instrument == null) {
                    calculator.run {
                        OrderItemFactory.buildOrderItem(this, order, null, order.price)
                    }
                } else {
                    // Price taken from the instrument's latest quote, depending on the order type
                    val quotePrice = calculator.prices.getQuote(instrument.symbol.value).let {
                        // A quote with an empty symbol yields a null price. Otherwise buys take
                        // the ask and sells the bid, and any other type gets zero.
                        when {
                            it.symbol.value.isEmpty() -> null
                            order.type.isBuy() -> it.askPrice
                            order.type.isSell() -> it.bidPrice
                            else -> BigDecimal.ZERO
                        }
                    }
                    calculator.run {
                        OrderItemFactory.buildOrderItem(this, order, instrument, quotePrice)
                    }
                }
                order.id to position
            }
            
            // A rebuilt entry replaces the earlier one for the same ticket. Nothing removes
            // entries here.
            pendingByTicket.putAll(newPending)
            
            // Zero-volume entries stay in the map and are only left out of what is emitted.
            collector.emit(
                pendingByTicket.values
                    .asSequence()
                    .filter { it.volumeValue.signum() != 0 }
                    .sortedWith(PositionComparator(PositionSorting.Date))
                    .toList()
            )
        }
    }
}
