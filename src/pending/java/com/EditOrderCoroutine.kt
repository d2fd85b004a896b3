/*
 * Submits an edit to a pending order, then waits until the change appears on the pending-orders
 * stream, and traces the whole call as a Sentry transaction. A stream listener is started in the
 * caller's scope before the edit request is sent. It is then either cancelled when the request
 * fails, or handed to the repository's awaitEditResult, which uses EditOrderCheckResult to store
 * the updated order. The nested classes are the callbacks passed to the repository, the error
 * handler and the stream. Every exit after the listener starts cancels it.
 */
package com

import com.pellaza.pa.markets.R
import com.dorledor.data.trading.model.order.PendingOrder
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import io.sentry.SpanStatus
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first

/**
 * The flags only choose the toast text on success. takeProfit and stopLoss are sent as given and
 * also decide the two booleans of the success result.
 */
class EditOrderCoroutine(
    private val interactor: EditOrderInteractor,
    private val activationTime: ExpirationDateTime,
    private val activationPrice: String?,
    private val symbolIdFbs: String,
    private val positionId: Long,
    private val stopLoss: BigDecimal?,
    private val takeProfit: BigDecimal?,
    private val isTakeProfit: Boolean,
    private val isDeletion: Boolean,
    private val isNewTpSl: Boolean,
    private val isTpSlDeletion: Boolean,
    private val isStopLoss: Boolean
) {
    private val resources = interactor.resources

    suspend operator fun invoke(scope: CoroutineScope): EditOrderInteractor.Result {
        // The transaction is bound to the current Sentry scope and tagged with whether the account
        // is a demo account.
        val sentryTransaction = io.sentry.Sentry.startTransaction("editOrder", "editOrder", TransactionSettings().apply { bindMode = ScopeBindMode.ON })
        val accountInfo = interactor.accountRepository.selectedAccount.provider.invoke()
        sentryTransaction.setTag("isDemo", accountInfo.isDemo.toString())

        val activationDate = DecimalParser.toExpiration(activationTime)

        // A missing or unparsable activation price returns an error before any network call or
        // stream listener is started.
        val activationPriceParsed = activationPrice?.let { DecimalParser.parseOrNull(it) }
            ?: return EditOrderInteractor.Result.Error(
                resources.getString(R.string.app_general_error_loading_reload_button),
                false
            )
        // The stream listener starts before the edit is sent so that an update arriving right
        // after the request can still be caught.
        val obsUpdateOrders = scope.async {
            EditOrderStreamLoader(interactor, accountInfo, symbolIdFbs).invoke()
        }
        // The timestamps taken before and after the edit call are sent with the response metrics
        // to SentryScope.trace.
        val editOrderCall = AppClock.now()
        val updateOrders = interactor.repository.editOrder(
            accountInfo.accountId,
            accountInfo.isDemo,
            symbolIdFbs,
            positionId,
            activationPriceParsed,
            activationDate,
            stopLoss,
            takeProfit,
            isTakeProfit,
            isDeletion
        )

        val success = when (updateOrders) {
            is RequestResult.Success -> updateOrders
            is RequestResult.Failure -> {
                // On failure the transaction ends as an internal error. The error handler builds
                // the message from a default text, and may run EditOrderErrorHandler to refresh
                // the order.
                sentryTransaction.finishWithStatus(SpanStatus.INTERNAL_ERROR)
                val errorMessage = interactor.errorHandler.handle(
                    resources.getString(R.string.app_toast_order_and_position_couldnt_save_changes),
                    false,
                    updateOrders.error,
                    EditOrderErrorHandler(interactor, positionId)
                )
                obsUpdateOrders.cancel()
                return EditOrderInteractor.Result.Error(errorMessage, false)
            }
        }

        val editOrderResponse = AppClock.now()
        SentryScope.trace(sentryTransaction, editOrderCall, editOrderResponse, success.metrics)

        val sentrySpan = sentryTransaction.startChild("stream", "await response")

        // The wait is matched on the requestId returned by the successful edit call.
        val result = interactor.repository.awaitEditResult(
            obsUpdateOrders,
            EditOrderCheckResult(interactor), accountInfo.accountId, accountInfo.isDemo, positionId, success.data.requestId, 0,
        )
        sentryTransaction.setTag("completedBy", result.completedBy.value)
        sentryTransaction.setTag("result", result.result)
        val networkInterval = result.networkIntervalMs
        // The network interval is recorded only when present, converted from milliseconds to
        // seconds.
        if (networkInterval != null) {
            sentryTransaction.setMeasurement(DecimalParser.toSeconds(networkInterval.toLong()), "network_interval_seconds")
        }

        if (result.isSuccess) {
            sentrySpan.finish()
            sentryTransaction.finish()
            // The first flag that is true wins, in the order shown. Within the take-profit and
            // deletion branches, isStopLoss chooses between the two strings. If no flag is set,
            // the message is empty.
            val message = when {
                isNewTpSl -> resources.getString(R.string.app_toast_tp_sl_order_created)
                isTpSlDeletion -> resources.getString(R.string.app_toast_tp_sl_order_deleted)
                isTakeProfit -> if (isStopLoss) {
                    resources.getString(R.string.app_toast_tp_order_created)
                } else {
                    resources.getString(R.string.app_toast_sl_order_created)
                }
                isDeletion -> if (isStopLoss) {
                    resources.getString(R.string.app_toast_tp_order_deleted)
                } else {
                    resources.getString(R.string.app_toast_sl_order_deleted)
                }
                else -> ""
            }
            // Only a positive value counts, so null or zero gives false.
            val hasTakeProfit = takeProfit != null && takeProfit > BigDecimal.ZERO
            val hasStopLoss = stopLoss != null && stopLoss > BigDecimal.ZERO
            obsUpdateOrders.cancel()
            return EditOrderInteractor.Result.Success(hasTakeProfit, hasStopLoss, message)
        }

        // An unsuccessful wait returns no message, with the second result flag set to true, unlike
        // the request-failure path.
        sentrySpan.finishWithStatus(SpanStatus.INTERNAL_ERROR)
        sentryTransaction.finishWithStatus(SpanStatus.INTERNAL_ERROR)
        obsUpdateOrders.cancel()
        return EditOrderInteractor.Result.Error(null, true)
    }

    /**
     * Callback for awaitEditResult. It copies the stream entity's fields into a PendingOrder and
     * saves it to the orders stream.
     */
    class EditOrderCheckResult(private val interactor: EditOrderInteractor) : suspend (OrderUpdate.Entity) -> Unit {

        override suspend fun invoke(entity: OrderUpdate.Entity) {
            interactor.ordersStream.saveOrder(
                PendingOrder(
                    entity.orderId,
                    entity.accountId,
                    entity.symbol,
                    entity.comment,
                    entity.volume,
                    entity.price,
                    entity.type,
                    entity.openTime,
                    entity.expiration
                )
            )
        }
    }

    /**
     * Callback for the error handler. It refreshes the single order identified by positionId.
     */
    class EditOrderErrorHandler(private val interactor: EditOrderInteractor, private val positionId: Long) : suspend () -> Unit {

        override suspend fun invoke() {
            interactor.ordersStream.refreshOrder(this@EditOrderErrorHandler.positionId)
        }
    }

    class EditOrderStreamLoader(
        private val interactor: EditOrderInteractor,
        private val accountInfo: TradingAccount,
        private val symbolIdFbs: String
    ) {

        // Waits for the first pending-orders update that matches the edited symbol.
        suspend operator fun invoke(): PendingOrdersStreamResponse {
            // drop(1) skips the first emission of the stream. first suspends until a response
            // matches and throws NoSuchElementException if the flow completes without a match.
            return interactor.ordersStream.observeOrders(accountInfo.accountKey, accountInfo.accountId, accountInfo.isDemo)
                .drop(1)
                .first(OrderIdMatcher(symbolIdFbs))
        }

        /**
         * The field named positionId holds the symbol id passed in by the loader, and it is
         * compared with each response's symbol.
         */
        class OrderIdMatcher(private val positionId: String) : suspend (PendingOrdersStreamResponse) -> Boolean {

            override suspend fun invoke(order: PendingOrdersStreamResponse): Boolean {
                return order.symbol == this@OrderIdMatcher.positionId
            }
        }
    }
}
