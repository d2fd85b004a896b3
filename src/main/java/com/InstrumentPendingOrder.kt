package com

import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.order.PendingOrderResponse
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import io.sentry.ScopeBindingMode
import io.sentry.TransactionOptions
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/*
 * The names the instrument screen's pending order reads (first-commit LoadingErrorHandler, TradeAction.Configure; its
 * body OpenPendingOrderHandleCommandContinuation; ServiceFactory g22: trading repository, accounts, resources, trades
 * stream, one-click settings, error messages: the market order's i22 twin).
 */

// TradeAction.Configure's fields under the body's names (InstrumentReducer fills them in this order: symbol, volume
// text, entry price text, expiration, sell, stop loss text, take profit text, bid, ask, screen, action, source, placement).
val TradeAction.Configure.volume: String get() = baseCurrency
val TradeAction.Configure.price: String get() = quoteCurrency
val TradeAction.Configure.expiration: ExpirationDateTime get() = settings
val TradeAction.Configure.isSell: Boolean get() = active
val TradeAction.Configure.stopLoss: String? get() = label
val TradeAction.Configure.takeProfit: String? get() = description
val TradeAction.Configure.bid: BigDecimal? get() = minVolume
val TradeAction.Configure.ask: BigDecimal? get() = maxVolume
val TradeAction.Configure.source: String get() = timeFrame
val TradeAction.Configure.actionId: String get() = startDate
val TradeAction.Configure.title: String get() = endDate

/** The handler's collaborators under the body's names. */
val LoadingErrorHandler.ordersStream: TradingStreamHandler get() = resourceProvider
val LoadingErrorHandler.volumePreferences: SettingsDialogState get() = formatter

fun LoadingErrorHandler.buildErrorState(isSell: Boolean): OrderAction = LoadingErrorHandler.buildErrorState(this, isSell)


/** The transaction's scope binding under the body's name. */
var TransactionOptions.state: ScopeBindingMode
    get() = scopeBindingMode
    set(value) {
        scopeBindingMode = value
    }

fun UuidFactory.generate() = create()

fun ElapsedClock.nowMillis(): Long = now()

val Account.accountNumber: String get() = number

fun RequestTimings.finishSpan(span: io.sentry.ISpan, start: Long, end: Long, response: Any?) = recordTiming(span, start, end, response)

/** The message of a refused order: the server's text, else [template]. */
suspend fun TradingErrorMessages.showMessage(template: String, isModal: Boolean, error: Throwable, options: ErrorMessageOptions): String =
    report(template, isModal, error, options)

/** The pending order (TradingRepository.placePendingOrder) under the body's argument names. */
suspend fun TradingRepository.placePendingOrder(
    number: String,
    isDemo: Boolean,
    uuid: String,
    symbol: String,
    volume: BigDecimal,
    price: BigDecimal,
    expiration: DateTime,
    isSell: Boolean,
    isStop: Boolean,
    stopLoss: BigDecimal?,
    takeProfit: BigDecimal?,
    screen: String,
    action: String,
) = placePendingOrder(number.toLong(), isDemo, uuid, symbol, volume, price, expiration, isSell, isStop, stopLoss, takeProfit, screen, action)

/**
 * Waits for the answer to the pending order [uuid]: the orders stream's update for it ([request]), else the
 * order-result lookup ([TradingRepository.observePendingOrders]).
 */
suspend fun TradingRepository.checkResult(
    request: Deferred<PendingOrdersStreamResponse>,
    operator: suspend (OrderResultResponse.Entity) -> Unit,
    number: String,
    isDemo: Boolean,
    ticket: Long,
    uuid: String,
    attempt: Int,
): StreamResult = firstAnswer(
    request, { StreamResult(PositionActionCodes.isActionCode(it.resultCode), it.orderState.toString(), StreamResult.Source.STREAM, it.order?.id) },
) { answer -> observePendingOrders(answer, operator, number.toLong(), isDemo, ticket, uuid, attempt) }

val StreamResult.status: String get() = state
val StreamResult.orderId: Long? get() = id

/** The account's orders stream (the order's answer is looked for in it). */
fun TradingStreamHandler.observePendingMerged(id: Long, number: String, isDemo: Boolean): Flow<PendingOrdersStreamResponse> =
    observePendingMerged(id, id, true)

suspend fun TradingStreamHandler.emitPosition(order: PendingOrderResponse) = emitOrderPlaced(order)

val PendingOrdersStreamResponse.requestUuid: String get() = uuid

// The order-result lookup names only the order's id, symbol and volume: the rest of the order comes with the stream.
val OrderResultResponse.Entity.type: OrderType get() = OrderType.UNRECOGNIZED
val OrderResultResponse.Entity.openPrice: BigDecimal get() = BigDecimal.ZERO
val OrderResultResponse.Entity.stopLoss: BigDecimal get() = BigDecimal.ZERO
val OrderResultResponse.Entity.takeProfit: BigDecimal get() = BigDecimal.ZERO
val OrderResultResponse.Entity.openTime: DateTime get() = DateTime()
val OrderResultResponse.Entity.expiration: DateTime get() = DateTime()
