/*
 * Cancels a pending order and reports the outcome as a PositionsMessage, tracing the whole call in
 * a Sentry transaction. A listener on the pending-orders stream is started before the close
 * request goes out, and it waits for the update that carries the uuid generated here. On a
 * FetchSuccess, awaitOrderResult gets that listener and a callback that marks the order canceled
 * locally, and its result becomes OrderClosed or OrderCloseFailed. On a Failure, a localized toast
 * is shown through the error notifier, with a callback that refreshes the order. Every exit path
 * cancels the stream listener.
 */
package com

import com.ElapsedClock as TimeProvider
import com.RequestIdResponse as CloseOrderResponse
import com.StreamResult as OrderAwaitResult
import com.TabBarEvent as PositionsMessage
import com.Account as TradingAccount
import com.pellaza.pa.markets.R
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.OrderType as OrderDirection
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import io.sentry.SpanStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import io.sentry.ISpan
import io.sentry.ITransaction
import io.sentry.ScopeBindingMode
import io.sentry.TransactionOptions

/**
 * As a suspend (CoroutineScope) -> PositionsMessage it can be called like a function, and the
 * scope it receives is where the stream listener is launched with async.
 */
internal class CloseOrderHandleCommandCoroutine(
    private val handler: CloseOrderCommandHandler,
    private val command: ItemContract.ItemRequest
) : suspend (CoroutineScope) -> PositionsMessage {

    override suspend fun invoke(coroutineScope: CoroutineScope): PositionsMessage {
        val isProd: ItemContract.ItemRequest = command
        val hubV: CloseOrderCommandHandler = handler
        // ScopeBindingMode.ON binds the transaction to the current Sentry scope, so spans and
        // events captured while it runs attach to it.
        val options = TransactionOptions().apply { mode = ScopeBindingMode.ON }
        val startTransaction: ITransaction = io.sentry.Sentry.startTransaction("deleteOrder", "deleteOrder", options)
        val account: TradingAccount = hubV.accountInteractor.currentAccount.provider.invoke() as TradingAccount
        startTransaction.setTag("isDemo", account.isDemo.toString())
        // One uuid per close request; it is sent with placeOrderForClose and is the key that the
        // stream listener matches on.
        var _context: String = UuidFactory.generate().toString()
        // Waits for the stream update carrying this request's uuid; the first emission is skipped
        var asyncHandleCommandCoroutine: Deferred<PendingOrdersStreamResponse> = coroutineScope.async {
            // The listener is launched before the request is sent, so a stream update that arrives
            // before the HTTP response is not missed.
            hubV.pendingOrdersRepository.observePendingOrders(account.token, account.id, account.isDemo)
                .drop(1)
                .first { response -> response.requestUuid == _context }
        }
        startTransaction.setData(_context, "uuid")
        startTransaction.setTag("symbol", isProd.symbol)
        startTransaction.setTag("direction", isProd.direction.value)
        // Start time for RequestTimings, taken just before the request so the recorded interval
        // covers the round trip.
        val _model: Long = TimeProvider.now()
        val ordersRepository: TradingRepository = hubV.ordersRepository
        val accountId: Long = account.id
        val isDemo: Boolean = account.isDemo
        val orderId: Long = isProd.orderId
        val symbol: String = isProd.symbol
        val direction: OrderDirection = isProd.direction
        val result: FetchResult<CloseOrderResponse> = ordersRepository.placeOrderForClose(
            accountId, isDemo, _context, orderId, symbol, direction
        )
        if (result is FetchResult.FetchSuccess) {
            val result6: Long = TimeProvider.now()
            val b = result
            RequestTimings.recordTiming(startTransaction, _model, result6, b.timing)
            val span1: ISpan = startTransaction.startChild("stream", "await response")
            // Handed to awaitOrderResult; it sets the order identified by the event's orderId,
            // symbol, direction and volume to PENDING_ORDER_STATE_CANCELED in the pending-orders
            // repository.
            val check: suspend (OrderResultResponse.Entity) -> Unit = { event ->
                hubV.pendingOrdersRepository.updateOrderState(
                    event.orderId,
                    event.symbol,
                    event.direction,
                    event.volume,
                    PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_CANCELED
                )
            }
            // Gets the running stream listener plus the requestId from the HTTP response, so it
            // can match either source for this order.
            val c1: OrderAwaitResult = ordersRepository.awaitOrderResult(
                asyncHandleCommandCoroutine, check, accountId, isDemo, orderId, b.value.requestId, 0
            )
            startTransaction.setTag("completedBy", c1.completedBy.value)
            startTransaction.setTag("result", c1.result)
            val receivedAt = c1.receivedAt
            // The measurement is only recorded when the result carries a receive time; for
            // example, now 5500 and receivedAt 4000 give 1.5 seconds.
            if (receivedAt != null) {
                // Milliseconds to seconds
                startTransaction.setMeasurement((TimeProvider.now() - receivedAt.toLong()).toFloat() / 1000, "network_interval_seconds")
            }
            if (c1.isSuccess) {
                span1.finish()
                startTransaction.finish()
                // Stops the stream collection once the outcome is known, because the listener
                // would otherwise keep waiting for a matching uuid.
                asyncHandleCommandCoroutine.cancel()
                return PositionsMessage.OrderClosed
            } else {
                val status: SpanStatus = SpanStatus.INTERNAL_ERROR
                span1.setStatus(status)
                startTransaction.setStatus(status)
                asyncHandleCommandCoroutine.cancel()
                return PositionsMessage.OrderCloseFailed(null)
            }
        } else if (result is FetchResult.Failure) {
            startTransaction.setStatus(SpanStatus.INTERNAL_ERROR)
            val _context1 = hubV.errorNotifier
            val localizedString = hubV.resources
            val d2 = isProd.volume
            // Builds the toast argument as "<display symbol> <direction title> <quantity>", where
            // the quantity text comes from formatQuantity given the volume both as a Float and as
            // formatted text.
            val string = localizedString.getString(OrderDirectionTexts.titleRes(isProd.direction))
            val float1: Float = d2.toFloat()
            var vararg = arrayOf(NumberFormatter.format(d2, 0, 3))
            val d1: String = localizedString.formatQuantity(float1, *vararg)
            vararg = arrayOf(InstrumentSymbol.toDisplayString(isProd.symbol) + " " + string + " " + d1)
            val b1 = localizedString.getFormattedString(R.string.app_toast_order_order_couldnt_cancel, *vararg)
            val a = result.error
            val errorMessageCoroutine: suspend () -> Unit = {
                hubV.pendingOrdersRepository.refreshOrder(isProd.orderId)
            }

            // The string returned by showError, which may be null, becomes the failure message
            // carried by OrderCloseFailed.
            val errorMessage: String? = _context1.showError(
                b1,
                false,
                a,
                errorMessageCoroutine
            )
            asyncHandleCommandCoroutine.cancel()
            return PositionsMessage.OrderCloseFailed(errorMessage)
        } else {
            // FetchResult is expected to be only Success or Failure; any other subtype fails
            // loudly.
            throw NoWhenBranchMatchedException()
        }
    }
}
