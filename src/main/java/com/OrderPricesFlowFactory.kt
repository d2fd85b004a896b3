/*
 * Turns an account-update event into a stream that pairs one pending order with its live prices,
 * and hands that stream to OrderEventCollector together with the event and this handler. The order
 * is found by id among the current account's merged pending orders.
 */
package com

import com.dorledor.data.trading.model.order.Order
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class OrderPricesFlowFactory(
    private val accountConfig: AppContainer,
    private val instrumentRepository: TradingStreamHandler,
    private val quoteSource: QuotesStore,
    private val priceFormatter: ResourceProvider,
    private val orderRepository: PriceFormatter,
) : BaseCommandHandler<TradingEvent.AccountUpdate, TradingEvent, Route>(TradingEvent.AccountUpdate::class, false) {
    /** The resources the order's texts come from (OrderEventCollector reads them so). */
    val stringProvider: ResourceProvider get() = priceFormatter

    data class PendingOrderWithPrices(
        val order: Order,
        val currentPrice: BigDecimal?,
        val priceBid: BigDecimal?,
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun handle(
        connection: TradingEvent.AccountUpdate,
    ): Flow<Route> {
        val orderId = connection.orderId
        val account = accountConfig.accountState.currentAccount()
        /**
         * Uses flatMapLatest, so each new order list cancels the previous price stream; if the
         * order is absent, nothing is emitted until a later list contains it.
         */
        val prices = instrumentRepository.observePendingMerged(
            accountId = account.id,
            serverId = account.serverId,
            isDemo = account.isDemo
        ).flatMapLatest { orders ->
            val order = orders.firstOrNull { it.id == orderId }
                ?: return@flatMapLatest emptyFlow()
            // Both prices are null when the quote stream emits null; currentPrice is chosen by the
            // order's type.
            quoteSource.getPrices(order.symbolId).map { symbolPrices ->
                PendingOrderWithPrices(
                    order = order,
                    currentPrice = symbolPrices?.priceFor(order.type),
                    priceBid = symbolPrices?.bid
                )
            }
        }
        return OrderEventCollector(prices, connection, this)
    }
}
