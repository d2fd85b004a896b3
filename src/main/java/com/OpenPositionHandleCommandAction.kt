/*
 * Places a market order for the current account and waits for the matching position update,
 * recording every step on a Sentry transaction. invoke parses the amount, starts an async watcher
 * on the merged positions stream for this order's uuid, then sends the order. If sending fails, it
 * cancels the watcher and returns a failure. Otherwise it passes the watcher and a result callback
 * to tradingRepository.cancelOrders and reads the reply as a StreamResult. The reply's outcome
 * decides between OrderPlaced and OrderFailed, and finishes the spans accordingly.
 */
package com

import com.pellaza.pa.markets.R
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse
import io.sentry.SpanStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.NumberParser as NumberParsing
import com.FetchResult as ResponseResult
import io.sentry.ITransaction

class OpenPositionHandleCommandAction(
    private val owner: OpenPositionCommandHandler,
    private val sentryScope: ITransaction,
    private val create: TradeAction.Create) {
    suspend fun invoke(scope: CoroutineScope): OrderAction? {
        return with(owner) {
            // A fresh uuid per call ties the order request to the stream message that answers it,
            // through PositionStreamMatcher.
            val uuid = UuidFactory.create().toString()
            val account = accountsRepository.currentAccount.provider.invoke()
            sentryScope.put("isDemo", account.isDemo.toString())

            val volume = create.price
            val isSell = create.isSell
            val maxDeviation = create.maxDeviation
            val price = NumberParsing.toBigDecimalOrNull(create.amountText)
            // An unparseable amount fails before any watcher or network call starts, so nothing
            // has to be cancelled here.
            if (price == null) {
                return@with OrderAction.OrderFailed(resources.getString(R.string.app_general_error_loading_reload_button), true, isSell, true)
            }
            // The watcher starts before the order is sent, so the stream is already being observed
            // when the request goes out.
            val streamDeferred = scope.async { StreamDeferredAction(owner, account, uuid).invoke() }

            sentryScope.set(uuid, "uuid")
            sentryScope.put("symbol", create.symbol)
            sentryScope.put("direction", if (isSell) OrderType.SELL.value else OrderType.BUY.value)
            if (create.source == "chartAI") {
                sentryScope.put("stream", "ai")
            }
            // Request timing is recorded only on success; the failure branch finishes the
            // transaction with an error status instead.
            val startTime2 = ElapsedClock.currentMillis()
            when (val res = tradingRepository.placeMarketOrder(account.number, account.isDemo, uuid, create.symbol, create.isSell, price, volume, maxDeviation, create.source, create.comment)) {
                is ResponseResult.FetchSuccess -> RequestTimings.record(sentryScope, startTime2, ElapsedClock.currentMillis(), res.value)
                is ResponseResult.Failure -> {
                    sentryScope.finish(SpanStatus.INTERNAL_ERROR)
                    val errorMessage =
                        errorReporter.report(resources.getString(R.string.app_toast_new_position_couldnt_open, InstrumentSymbol.displayName(create.symbol)), true, res.cause, ErrorMessageOptions(1, null))

                    // Without this cancel, the watcher would keep observing the positions stream
                    // for a uuid that will never be answered.
                    streamDeferred.cancel()
                    return@with OrderAction.OrderFailed(errorMessage, true, isSell, true)
                }
            }

            val awaitStreamSpan = sentryScope.startChild("stream", "await response")
            // CheckResultAction pushes the result entity into the positions repository while the
            // reply is awaited.
            val completed = tradingRepository.cancelOrders(streamDeferred, { entity -> CheckResultAction(owner).invoke(entity) }, account.number, account.isDemo, 0L, uuid, 0) as StreamResult
            sentryScope.put("completedBy", completed.completedBy.value)
            sentryScope.put("result", completed.outcome)
            val sentAt = completed.sentAt
            if (sentAt != null) {
                // The network interval is elapsed milliseconds turned into seconds. For example, a
                // current time of 5500 and sentAt 4000 record 1.5.
                val seconds = (ElapsedClock.currentMillis() - sentAt.toLong()).toFloat() / 1000
                sentryScope.putMeasurement(seconds, "network_interval_seconds")
            }
            val result = completed.details
            return@with if (completed.isSuccess) {
                awaitStreamSpan.finish()
                sentryScope.finish()
                // The typed amount text is stored under "volume_" plus the symbol plus the demo
                // flag, so demo and live accounts keep separate values per symbol.
                if (metrics.shouldSaveVolume()) {
                    val key = "volume_" + create.symbol + account.isDemo
                    val value = create.amountText
                    metrics.storage.putString(key, value, false)
                }
                // Both outcomes cancel the watcher once the reply is in, so it never outlives this
                // call.
                streamDeferred.cancel()
                OrderAction.OrderPlaced(isSell, true, result, create.title, create.description)
            } else {
                awaitStreamSpan.finish(SpanStatus.INTERNAL_ERROR)
                sentryScope.finish(SpanStatus.INTERNAL_ERROR)

                streamDeferred.cancel()
                // This failure carries a null message, unlike the placement-failure path, which
                // carries the reported error text.
                return@with OrderAction.OrderFailed(null, true, isSell, false)
            }
        }
    }

    /**
     * Subscribes to the merged positions stream for the account and passes it through t and x,
     * giving x a matcher that accepts only messages whose uuid equals this order's.
     */
    private inner class StreamDeferredAction(
        private val owner: OpenPositionCommandHandler,
        private val account: Account,
        private val uuid: String
    ) {
        suspend fun invoke(): Any {
            return with(owner) {

                val activeTransactionsStream = positionsRepository.observePositionsMerged(account.id, account.number, account.isDemo)

                activeTransactionsStream

                    .t(1)
                    .x { msg -> PositionStreamMatcher(uuid).invoke(msg) }
            }
        }

        /**
         * This matcher accepts a message only when its uuid equals the one generated for this
         * order.
         */
        private inner class PositionStreamMatcher(private val uuid: String) {
            suspend fun invoke(response: PositionStreamResponse): Boolean {
                return response.uuid == uuid
            }
        }
    }

    /**
     * Converts a result entity into a PositionResponse and emits it, so observers of the positions
     * repository receive it.
     */
    private inner class CheckResultAction(private val owner: OpenPositionCommandHandler) {
        suspend fun invoke(entity: PositionResultResponse.Entity) {
            owner.positionsRepository.emitPosition(PositionResponse.fromEntity(entity))
        }
    }
}
