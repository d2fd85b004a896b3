/*
 * Turns one pending-orders stream message into a flow of order-item lists and re-emits it into the
 * caller's collector. An empty order list yields a single empty list. Otherwise each order with a
 * known instrument gets an initial item built at its own price. PendingOrdersCollector then
 * combines those items with the live prices observed for every order's symbol.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<List<Any>>.emitPendingOrders(
    value: Any,
    orderItemFactory: OrderItemFactory,
    instrumentsBySymbol: LinkedHashMap<InstrumentSymbol, InstrumentResponse>
) {
    // The cast is unchecked at compile time, so any other message type throws ClassCastException
    // here.
    val response = value as PendingOrdersStreamResponse

    val orders = response.orders

    val flow: Flow<List<Any>> =
        if (orders.isEmpty()) {
            flowOf(emptyList())
        } else {
            // This list covers all orders, including those left out of the map below, and repeated
            // symbols are kept.
            val symbols = orders.map {
                it.symbol
            }

            // Orders whose instrument is not known yet are left out
            val instrumentsByIdMap = orders.mapNotNull { order ->
                val instrument = instrumentsBySymbol[order.symbol] ?: return@mapNotNull null

                order.id to OrderItemFactory.buildOrderItem(
                    orderItemFactory,
                    order,
                    instrument,
                    order.price
                )
            }.toMap(LinkedHashMap())

            orderItemFactory.prices.observe(symbols).let { prices ->
                PendingOrdersCollector(
                    prices,
                    orders,
                    instrumentsByIdMap,
                    instrumentsBySymbol,
                    orderItemFactory
                )
            }
        }

    // This suspends until the chosen flow completes.
    emitAll(flow)
}
