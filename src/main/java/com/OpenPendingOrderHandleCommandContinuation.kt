/*
 * Places a pending order and turns the outcome into an OrderAction, tracing the attempt in a
 * Sentry transaction. invoke reads the current account and parses the command's numeric and date
 * fields. It then starts an async wait on the pending-orders stream for a fresh request UUID and
 * calls placePendingOrder. A failed placement returns a flags event with a toast message. A
 * successful one hands the stream wait to checkResult, which settles the final result.
 */
package com

import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import com.ErrorMessageOptions as ToastOptions
import io.sentry.ScopeBindingMode
import io.sentry.TransactionOptions
import kotlin.coroutines.Continuation

class OpenPendingOrderHandleCommandContinuation(private val handler: LoadingErrorHandler, private val command: TradeAction.Configure) : suspend (CoroutineScope) -> OrderAction {
    /** As LoadingErrorHandler starts it (the continuation slot of R8's form is unused). */
    @Suppress("UNUSED_PARAMETER")
    constructor(handler: LoadingErrorHandler, command: TradeAction.Configure, continuation: Continuation<*>?) : this(handler, command)

    override suspend operator fun invoke(scope: CoroutineScope): OrderAction {
        val cmd = command
        val transaction = io.sentry.Sentry.startTransaction("makeOrder", "makeOrder", TransactionOptions().also { it.state = ScopeBindingMode.ON })
        // One UUID per invocation ties together the placement request, the stream response matched
        // in StreamDeferredContinuation and the checkResult call.
        val uuid = UuidFactory.generate().toString()

        val info = handler.accountsRepo.currentAccount.provider.invoke()
        transaction.k("isDemo", info.isDemo.toString())

        val isBuy = cmd.isSell
        val isSell = cmd.isSell
        // limit is the bid when cmd.isSell is true and the ask otherwise. A missing quote ends the
        // call with the error state before any request is sent.
        val limit = if (isBuy) cmd.bid else cmd.ask

        if (limit == null) return handler.buildErrorState(isBuy)

        val volume = DecimalParser.parseDecimal(cmd.price) ?: return handler.buildErrorState(isSell)

        // type compares the value parsed from cmd.price with the quote. For a sell with bid 1.10
        // and value 1.05, 1.05 < 1.10 gives true, which the direction label reports as SELL_STOP,
        // while a value of 1.15 gives SELL_LIMIT.
        val type = if (isSell) volume.compareTo(limit) < 0 else volume > limit
        // Stop loss and take profit are optional, so an absent value stays null. A present value
        // that fails to parse returns the error state from invoke itself, because return inside
        // let is non-local.
        val stop = cmd.stopLoss?.let { DecimalParser.parseDecimal(it) ?: return handler.buildErrorState(isSell) }
        val takeProfit = cmd.takeProfit?.let { DecimalParser.parseDecimal(it) ?: return handler.buildErrorState(isSell) }
        val expire = DecimalParser.parseDateTime(cmd.expiration)
        val symbol = DecimalParser.parseDecimal(cmd.volume) ?: return handler.buildErrorState(isSell)

        // Waits for the stream response that carries this order's UUID
        val streamDeferred = scope.async {
                // Started before placePendingOrder so the stream wait exists while the request
                // runs. Every later return cancels this deferred so the collection does not
                // outlive the order.
                StreamDeferredContinuation(handler, info, uuid)()
            }

            transaction.r(uuid, "uuid")
            transaction.k("symbol", cmd.symbol)
            transaction.k(
                "direction", when {
                    isSell && type -> com.dorledor.data.trading.model.order.PendingOrderType.SELL_STOP
                    isSell && !type -> com.dorledor.data.trading.model.order.PendingOrderType.SELL_LIMIT
                    !isSell && type -> com.dorledor.data.trading.model.order.PendingOrderType.BUY_STOP
                    else -> com.dorledor.data.trading.model.order.PendingOrderType.BUY_LIMIT
                }.name
            )
            if (cmd.source == "chartAI") transaction.k("stream", "ai")

            val tradeResponseStartTime = ElapsedClock.nowMillis()
            val repo = handler.repository
            val source = cmd.source
            val actionId = cmd.actionId
            val res = repo.placePendingOrder(
                info.accountNumber,
                info.isDemo,
                uuid,
                cmd.symbol,
                symbol,
                volume,
                expire,
                cmd.isSell,
                type,
                stop,
                takeProfit,
                source,
                actionId
            )

            // Any result other than FetchSuccess or Failure throws ClosingDealException. A Failure
            // shows a toast naming the symbol with the failure cause and returns a flags event
            // carrying that message, without waiting for the stream.
            if (res !is FetchResult.FetchSuccess) {
                if (res !is FetchResult.Failure) throw ClosingDealException(0)
                transaction.o(io.sentry.SpanStatus.INTERNAL_ERROR)
                val tracker = handler.tracker
                val context = handler.context
                val text = context.getString(com.pellaza.pa.markets.R.string.app_toast_order_order_couldnt_place, cmd.symbol)
                val cause = res.cause
                val message = tracker.showMessage(text, false, cause, ToastOptions(1, null))
                streamDeferred.cancel(null)
                return OrderAction.FlagsStateEvent(message, false, cmd.isSell, true)
            }

            RequestTimings.finishSpan(transaction, tradeResponseStartTime, ElapsedClock.nowMillis(), res.value)

            val stream = transaction
                val value2 = stream.B("stream", "await response")
                // checkResult receives the pending stream wait together with the account and the
                // UUID. The lambda forwards any entity it is given to CheckResultContinuation,
                // which re-emits it into ordersStream.
                val res1 = repo.checkResult(
                    streamDeferred,
                    { CheckResultContinuation(handler)(it) },
                    info.accountNumber,
                    info.isDemo,
                    0L,
                    uuid,
                    0
                )
                val `val` = res1

                transaction.k("completedBy", `val`.completedBy.label)
                transaction.k("result", `val`.status)

                val pair: Number? = `val`.sentAt
                if (pair != null) {
                    val long = pair.toLong()
                    // Seconds since sentAt as a Float: with sentAt 10000 and a clock reading of
                    // 12500, this gives 2.5.
                    val finish_time = (ElapsedClock.nowMillis() - long).toFloat() / 1000
                    transaction.l(finish_time, "network_interval_seconds")
                }
                if (`val`.isSuccess) {
                    value2.e()
                    transaction.e()
                    val volumePreferences = handler.volumePreferences
                    // The entered volume string is stored per symbol and account kind only when
                    // the preference is enabled. For example, symbol EURUSD on a demo account
                    // writes the key volume_EURUSDtrue.
                    if (volumePreferences.isEnabled()) {
                        val key = "volume_" + cmd.symbol + info.isDemo
                        volumePreferences.storage.putString(key, cmd.volume, false)
                    }
                    streamDeferred.cancel(null)
                    return OrderAction.TitledDescriptionEvent(cmd.isSell, false, `val`.orderId, cmd.title, cmd.note)
                }
                // A completed check that is not a success returns a flags event with no message
                // and a false last flag, unlike the true flag returned when placement fails.
                val j = io.sentry.SpanStatus.INTERNAL_ERROR
                value2.o(j)
                transaction.o(j)
                streamDeferred.cancel(null)
                return OrderAction.FlagsStateEvent(null, false, cmd.isSell, false)

    }

    class CheckResultContinuation(private val handler: LoadingErrorHandler) {
        suspend operator fun invoke(response: OrderResultResponse.Entity) {
            val v = response
            val e = com.dorledor.data.trading.model.order.PendingOrderResponse(v.id, v.symbol, v.type, v.volume, v.stopLoss, v.takeProfit, v.openPrice, v.expiration, v.openTime)
            val f = handler.ordersStream
            f.emitPosition(e)
        }
    }

    class StreamDeferredContinuation(
        private val handler: LoadingErrorHandler,
        private val info: Account,
        private val uuid: String
    ) {
        suspend operator fun invoke(): PendingOrdersStreamResponse {
            val responses = handler.ordersStream.observePendingMerged(info.id, info.accountNumber, info.isDemo).t(1)
            // Suspends until the first merged response whose requestUuid equals this order's UUID.
            // Flow.first throws NoSuchElementException if the flow ends with no match.
            return responses.first { StreamResponseMatchContinuation(uuid)(it) }
        }

        class StreamResponseMatchContinuation(private val uuid: String) {
            suspend operator fun invoke(response: PendingOrdersStreamResponse): Boolean {
                return response.requestUuid == uuid
            }
        }

    }
}
