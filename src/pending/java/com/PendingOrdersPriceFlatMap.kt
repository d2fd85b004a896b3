/*
 * Maps each pending-orders response to a price stream: it takes the orders, derives their
 * instrument symbols and starting prices, and collects the price source for those symbols into an
 * OrderPricesCollector built from them and the downstream collector.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the flatMapLatest over pending orders: maps each snapshot of orders
 * to the price updates of their instruments.
 */
internal class PendingOrdersPriceFlatMap(

    private val handler: OrderPricesFlowFactory,
    private val subConsumer: Long,
    private val heldCollector: InstrumentResponse,
) {
    suspend operator fun invoke(
            collector: FlowCollector<Any?>,
            response: Any?,
    ) {
        val orders = (response as PendingOrdersStreamResponse).orders
        val symbols = orders.map { InstrumentSymbol(it.symbol) }
        // Both price slots start at the order's own price; duplicate ids keep the last order's
        // entry.
        val initialPrices = orders.associate { it.id to OrderPricesFlowFactory.OrderPrices(it, it.price, it.price) }
        handler.priceSource.listenPrices(symbols).collect(
                OrderPricesCollector(
                        collector,
                        orders,
                        initialPrices,
                        subConsumer,
                        handler,
                        heldCollector,
                ),
        )
    }
}
