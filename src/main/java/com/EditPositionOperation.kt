/*
 * Sends a take-profit or stop-loss change for one position and turns the outcome into a result for
 * the UI, with the whole exchange traced in a Sentry transaction. It first starts a waiter on the
 * merged positions stream, then issues the write through the trading repository. On success it
 * hands that waiter to observePositions, and the observation decides between an error and a
 * success that carries a toast text. A failed write resolves a user-facing error message instead,
 * and the waiter is cancelled on every return path.
 */
package com

import com.pellaza.pa.markets.R
import com.dorledor.data.trading.model.position.Position
import com.dorledor.data.trading.model.position.TradeDirection
import com.FetchResult as TradingResult
import io.sentry.ScopeBindingMode
import io.sentry.SpanStatus
import io.sentry.TransactionOptions
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class EditPositionOperation(
    private val interactor: EditPositionInteractor,
    private val uuid: String,
    private val symbol: String?,
    private val direction: TradeDirection,
    private val positionId: Long,
    private val takeProfit: BigDecimal?,
    private val stopLoss: BigDecimal?,
    private val hadTakeProfit: Boolean,
    private val hadStopLoss: Boolean,
    private val isTpSlOrder: Boolean,
    private val wasDeleted: Boolean,
    private val isTakeProfit: Boolean
) {
    /** EditCommandHandler's form: the same values in the same places, then the coroutine's continuation (unused). */
    constructor(
        interactor: EditPositionInteractor,
        uuid: String,
        symbol: String?,
        direction: TradeDirection,
        positionId: Long,
        takeProfit: BigDecimal?,
        stopLoss: BigDecimal?,
        hadTakeProfit: Boolean,
        hadStopLoss: Boolean,
        isTpSlOrder: Boolean,
        wasDeleted: Boolean,
        isTakeProfit: Boolean,
        continuation: Any?,
    ) : this(interactor, uuid, symbol, direction, positionId, takeProfit, stopLoss, hadTakeProfit, hadStopLoss, isTpSlOrder, wasDeleted, isTakeProfit)


    /**
     * Must run inside a CoroutineScope because the stream waiter is launched with async in that
     * scope. The account is read once and reused for the stream, the write and the observation.
     */
    suspend fun CoroutineScope.edit(): EditPositionInteractor.Result {
        val resources = interactor.resources
        // Binding to the scope makes this transaction the current one for Sentry calls made while
        // it runs.
        val transaction = io.sentry.Sentry.startTransaction("editPosition", "editPosition", TransactionOptions().apply {
            bindToScope = ScopeBindingMode.ON
        })

        val account = interactor.accounts.accountHolder.currentAccount()
        transaction.k("isDemo", account.isDemo.toString())

        // Waits for the stream update that carries this request's uuid
        val existingPositionDeferred = async {
            val flow = interactor.itemLogger.observePositionsMerged(
                account.clientId,
                account.accountId,
                account.isDemo
            )
            flow.t(1).x { it.uuid == uuid }
        }

        transaction.r(uuid, "uuid")
        transaction.k("symbol", symbol)
        transaction.k("direction", direction.value)

        // Timestamps taken on either side of the write are passed, with the write's data, to
        // RequestTimings only when the write succeeds.
        val startTimestamp = ElapsedClock.now()
        val writeResult = interactor.tradingRepository.closePosition(
            account.accountId,
            account.isDemo,
            uuid,
            positionId,
            takeProfit,
            stopLoss,
            hadTakeProfit,
            hadStopLoss
        )

        return when (writeResult) {
            is TradingResult.FetchSuccess -> {
                val endTimestamp = ElapsedClock.now()
                RequestTimings.recordTiming(
                    transaction,
                    startTimestamp,
                    endTimestamp,
                    writeResult.data
                )

                val streamTransaction = transaction.B("stream", "await response")
                // Every update seen while observing is converted by Position.fromUpdate and stored
                // through itemLogger.updatePosition.
                val observeResult = interactor.tradingRepository.observePositions(
                    request = existingPositionDeferred,
                    operator = { update -> interactor.itemLogger.updatePosition(Position.fromUpdate(update)) },
                    accountId = account.accountId,
                    isDemo = account.isDemo,
                    positionId = positionId,
                    uuid = writeResult.writeResult.uuid,
                    timeoutMs = 0
                )

                transaction.k("completedBy", observeResult.completedBy.label)
                transaction.k("result", observeResult.result)
                // The duration is optional: when it is null no interval is recorded, otherwise it
                // is converted with DecimalParser.toFloat.
                observeResult.duration?.let { duration ->
                    transaction.l(DecimalParser.toFloat(duration.toLong()), "network_interval_seconds")
                }

                // An unsuccessful observation returns Error with no message and true, unlike the
                // write-failure branch, which passes a resolved message and false.
                if (!observeResult.success) {
                    val errorStatus = SpanStatus.INTERNAL_ERROR
                    streamTransaction.o(errorStatus)
                    transaction.o(errorStatus)
                    val errorResult = EditPositionInteractor.Result.Error(null, true)
                    existingPositionDeferred.cancel()
                    return errorResult
                }

                streamTransaction.e()
                transaction.e()

                // Branches are checked in order: a combined TP/SL order wins, then a non-deleted
                // edit picks by hadTakeProfit before hadStopLoss, and a deleted edit gets the
                // combined deleted text. Example: isTpSlOrder false, wasDeleted false,
                // hadTakeProfit false and hadStopLoss false give an empty toast.
                val toastMessage = when {
                    isTpSlOrder -> resources.getString(
                        R.string.app_toast_tp_sl_order_created
                    )
                    !wasDeleted -> {
                        when {
                            hadTakeProfit -> {
                                if (isTakeProfit) resources.getString(
                                    R.string.app_toast_tp_order_created
                                ) else resources.getString(R.string.app_toast_sl_order_created)
                            }
                            hadStopLoss -> {
                                if (isTakeProfit) resources.getString(
                                    R.string.app_toast_tp_order_deleted
                                ) else resources.getString(R.string.app_toast_sl_order_deleted)
                            }
                            else -> ""
                        }
                    }
                    else -> resources.getString(R.string.app_toast_tp_sl_order_deleted)
                }

                // A level counts as present only when it is non-null and above zero, so a stopLoss
                // of 0 gives hasStopLoss false and a stopLoss of 1.25 gives true.
                val successResult = EditPositionInteractor.Result.Success(
                    hasStopLoss = stopLoss != null && stopLoss > BigDecimal.ZERO,
                    hasTakeProfit = takeProfit != null && takeProfit > BigDecimal.ZERO,
                    toastMessage = toastMessage
                )
                existingPositionDeferred.cancel()
                successResult
            }

            is TradingResult.Failure -> {
                transaction.o(SpanStatus.INTERNAL_ERROR)
                val errorTemplate = resources.getString(
                    R.string.app_toast_order_and_position_couldnt_save_changes
                )
                // The trailing lambda hides this position through itemLogger; whether and when it
                // runs is decided by resolveErrorMessage.
                val errorMessage = interactor.errorMessages.resolveErrorMessage(
                    errorTemplate,
                    true,
                    writeResult.error
                ) {
                    interactor.itemLogger.hidePosition(positionId)
                }
                existingPositionDeferred.cancel()
                EditPositionInteractor.Result.Error(errorMessage, false)
            }
        }
    }
}
