/*
 * Closes a trading position, fully or partially, returns the outcome as a
 * ClosePositionInteractor.Result, and traces the work in a Sentry transaction. Before sending the
 * close request, it starts a background wait on the positions flow for a later emission matching
 * this uuid, so an update that arrives while the request is in flight is not missed. After a
 * successful request, awaitStreamResult waits on that deferred and keeps local positions in step
 * with stream updates. A failed request or an incomplete wait finishes the transaction with
 * INTERNAL_ERROR. Every return after the deferred is created cancels it.
 */
package com

import com.pellaza.pa.markets.R.string
import com.dorledor.data.trading.model.position.Position
import com.dorledor.data.trading.model.position.TradeDirection
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import io.sentry.ScopeBindingMode
import io.sentry.SpanStatus
import io.sentry.TransactionOptions

class ClosePositionContinuation(
    private val interactor: ClosePositionInteractor,
    private val volume: BigDecimal?,
    private val maxVolume: BigDecimal?,
    private val uuid: String,
    private val symbol: String,
    private val direction: TradeDirection,
    private val ticket: Long,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): ClosePositionInteractor.Result {
        val context = interactor.appContext
        val loginInfo = interactor.accountManager.currentAccount.supplier()

        // A close is partial only when the requested volume is below the maximum, with null
        // counting as zero. For example, volume 0.5 with maxVolume 1.0 is partial, 1.0 with 1.0 is
        // a full close, and 0.5 with a null maximum compares 0.5 < 0 and is sent as a full close.
        val isPartialClose = (volume ?: BigDecimal.ZERO) < (maxVolume ?: BigDecimal.ZERO)

        val transaction =
            (if (isPartialClose) io.sentry.Sentry.startTransaction("partialClose", "partialClose", TransactionOptions().apply {
                    mode = ScopeBindingMode.ON
                })
            else io.sentry.Sentry.startTransaction("closePosition", "closePosition", TransactionOptions().apply {
                    mode = ScopeBindingMode.ON
                })).also {
                it.setTag("isDemo", loginInfo.isDemo.toString())
            }

        if (volume == null) {
            return ClosePositionInteractor.Result.Error(
                context.getString(string.app_general_error_loading_reload_button),
                false
            )
        }
        // Started before the close request so the subscription is already live when the server
        // answers; drop(1) discards the first emission, so only a later one whose uuid matches
        // completes the deferred.
        val awaitResponse = coroutineScope.async {
            interactor.positionsRepository
                .observePositions(userUid = loginInfo.uuid, userLogin = loginInfo.login, isDemo = loginInfo.isDemo)
                .drop(1)
                .first { it.uuid == uuid }
        }
        transaction.setData(uuid, "uuid")
        transaction.setTag("symbol", symbol)
        transaction.setTag("direction", direction.value)
        // Taken just before the request so the recorded timing covers only the close call.
        val startTime = elapsedTimeMillis()

        val closePositionResponse = interactor.tradingRepository.closePosition(
            login = loginInfo.login,
            isDemo = loginInfo.isDemo,
            uuid = uuid,
            ticket = ticket,
            symbol = symbol,
            direction = direction,
            volume = volume,
            isPartial = isPartialClose
        )

        val closePositionResponseValue = when (closePositionResponse) {
            is FetchResult.FetchSuccess -> {
                recordRequestTiming(transaction, startTime, elapsedTimeMillis(), closePositionResponse.metadata)
                closePositionResponse.value
            }

            is FetchResult.Failure -> {
                transaction.finish(SpanStatus.INTERNAL_ERROR)
                val error = context.getFormattedString(
                    string.app_toast_couldnt_close_position,
                    formatPositionTitle(symbol, volume, direction, context)
                )
                // The error handler builds the message shown to the user; the lambda it receives
                // re-fetches this position by ticket.
                val errorMessage = interactor.errorHandler.showError(
                    errorCode = error,
                    isCheckedViaModal = true,
                    throwable = closePositionResponse.throwable
                ) {
                    interactor.positionsRepository.refreshPosition(ticket)
                }
                // Stops the pending stream wait, because no close is in flight after a failed
                // request.
                awaitResponse.cancel()
                return ClosePositionInteractor.Result.Error(errorMessage, false)
            }
        }

        val sentryStreamTransaction = transaction.startChild("stream", "await response")

        // NOTE: остается активным pending флоу потому что потом нужен.

        interactor.tradingRepository.awaitStreamResult(
            awaitResponse,
            // keeps the local positions in sync with stream updates while waiting
            { update ->
                if (interactor.tradingRepository.closingTickets.contains(update.ticket)) {
                    // Tickets still in closingTickets are stored as a whole position built from
                    // the update; any other ticket only has its update time, volume and profit
                    // patched.
                    interactor.positionsRepository.savePosition(Position.fromUpdate(update))
                } else {
                    interactor.positionsRepository.updatePosition(
                        update.ticket,
                        update.updateTime,
                        update.volume,
                        update.profit
                    )
                }
            },
            loginInfo.login,
            loginInfo.isDemo,
            ticket,
            closePositionResponseValue.id,
            0
        ).also {
            transaction.setTag("completedBy", it.completedBy.value)
            transaction.setTag("result", it.result)
            it.networkInterval?.let { interval ->
                transaction.setMeasurement(millisToSeconds(interval), "network_interval_seconds")
            }
            // Only a completed wait counts as success; otherwise both spans end as INTERNAL_ERROR
            // and an Error with no message and true is returned.
            if (it.completed) {
                sentryStreamTransaction.finish()
                transaction.finish()

            } else {
                sentryStreamTransaction.finish(SpanStatus.INTERNAL_ERROR)
                transaction.finish(SpanStatus.INTERNAL_ERROR)
                awaitResponse.cancel()
                return ClosePositionInteractor.Result.Error(null, true)
            }
        }

        // Cancelled here as well in case the deferred is still waiting after awaitStreamResult
        // returns.
        awaitResponse.cancel()
        return ClosePositionInteractor.Result.Success
    }
}
