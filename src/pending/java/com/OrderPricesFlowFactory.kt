package com

import com.dorledor.data.trading.model.order.Order
import java.math.BigDecimal
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class OrderPricesFlowFactory(
    private val accountConfig: AccountsRepository,
    private val instrumentRepository: TradingStreamHandler,
    private val quoteSource: QuotesStore,
    private val priceFormatter: ResourceProvider,
    private val orderRepository: OrderRepository,
) : AbstractFlowUseCase<TradingEvent.AccountUpdate, TradingEvent, Route>(TradingEvent.AccountUpdate::class, false) {
    data class PendingOrderWithPrices(
        val order: Order,
        val currentPrice: BigDecimal?,
        val priceBid: BigDecimal?,
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun combineOrderPrices(
        scope: UseCaseScope,
        connection: TradingEvent.AccountUpdate,
    ): Any {
        val orderId = connection.orderId
        val orderType = connection.orderType
        /**
         * The account is read once here; later account switches do not change the ids this flow
         * observes.
         */
        val account = accountConfig.accountState.currentAccount()
        val prices = instrumentRepository.observePendingMerged(
            accountId = account.id,
            loginId = account.loginId,
            isDemo = account.isDemo
        ).flatMapLatest { orders ->
            val order = orders.firstOrNull { it.id == orderId }
                ?: return@flatMapLatest emptyFlow()
            quoteSource.getPrices(order.symbolId).map { symbolPrices ->
                PendingOrderWithPrices(
                    order = order,
                    currentPrice = symbolPrices?.priceFor(orderType),
                    priceBid = symbolPrices?.bid
                )
            }
        }
        return OrderEventCollector(prices, connection, this)
    }
}
