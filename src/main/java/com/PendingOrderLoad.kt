package com

import androidx.compose.ui.text.input.TextFieldValue
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.order.PendingOrderResponse
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse.PendingOrderState
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.scan

/**
 * Opens the order editor's form: the order's instrument among the selected account's instruments
 * (with its trading status) for TradingEvent.OrderRemoved(symbol, orderId, isBottomSheet), the command
 * the reducer sends once the symbol is known (Route.TimedRoute). No such instrument: ObjectRouteK.
 */
class PendingOrderInstrumentLoader(
    private val marketsRepo: MarketsRepo,
    private val appContainer: AppContainer,
) : CommandHandler<TradingEvent.OrderRemoved, TradingEvent, Route>(TradingEvent.OrderRemoved::class, false) {
    override suspend fun handleCommand(command: TradingEvent.OrderRemoved): Route {
        val account = appContainer.accountState.current()
        val instrument = marketsRepo.loadInstrumentsAndFavorites(account.id, account.serverId, account.server)
            .dataOrNull.orEmpty()
            .firstOrNull { it.instrument.symbol.value == command.symbol }
            ?.instrument
            ?: return Route.ObjectRouteK
        val status = if (instrument.tradeMode == MarketType.DISABLED) MarketStatus.ClosedIndefinitely else MarketStatus.Open()
        return Route.ScreenRoute(instrument, command.accountId, status, true, TpSlInputs(), status.isOpen(), command.isActive)
    }
}

/** The pending orders as one list, under the names the order editor's handlers read. */
class PendingOrdersList(val orders: List<PendingOrderResponse>) : List<PendingOrderResponse> by orders

/**
 * The account's pending orders, again after each stream message: a message without an order is
 * a snapshot (its list replaces all); an order placed or changed replaces its entry; one canceled,
 * expired, filled or rejected leaves the list.
 */
fun TradingStreamHandler.observePendingMerged(accountId: Long, serverId: Long, isDemo: Boolean): Flow<PendingOrdersList> =
    observePendingMerged(accountId, serverId, isDemo)
        .scan(PendingOrdersList(emptyList())) { list, response ->
            val order = response.order
            when {
                order == null -> PendingOrdersList(response.orders)
                response.orderState == PendingOrderState.PENDING_ORDER_STATE_PLACED ||
                    response.orderState == PendingOrderState.PENDING_ORDER_STATE_STARTED ||
                    response.orderState == PendingOrderState.PENDING_ORDER_STATE_PARTIAL ->
                    PendingOrdersList(list.orders.filter { it.id != order.id } + order)
                else -> PendingOrdersList(list.orders.filter { it.id != order.id })
            }
        }
        .drop(1)

val AppContainer.accountsState: AppContainer.PrimaryAccount get() = accountState

fun AppContainer.PrimaryAccount.primaryAccount(): Account = current()

val PendingOrderResponse.symbolId: InstrumentSymbol get() = symbol

val PendingOrderResponse.expirationDateAndTime: DateTime get() = expiration

fun QuotesStore.getPrices(symbol: InstrumentSymbol): Flow<Quote?> = subscribeSymbol(symbol)

/** The price an order of this type is filled at: buys at the ask, sells at the bid. */
fun Quote.priceFor(type: OrderType): BigDecimal = if (type.isSell()) bidPrice else askPrice

val Quote.bid: BigDecimal get() = bidPrice

/** The amount with [digits] decimals ([mask]: the default-argument bits R8 left at the call). */
fun BigDecimal.formatDecimal(digits: Int, mask: Int): String = setScale(digits, RoundingMode.HALF_UP).toPlainString()

fun BigDecimal?.isNullOrZero(): Boolean = this == null || signum() == 0

/** An input's text as R8 left TextFieldValue's default-argument constructor (mask, selection, text). */
fun DataStore(mask: Int, selection: Long, text: String): TextFieldValue = TextFieldValue(text)

/** The order the price flow follows: AccountUpdate's id. */
val TradingEvent.AccountUpdate.orderId: Long get() = id
