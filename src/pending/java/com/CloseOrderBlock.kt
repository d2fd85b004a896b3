/*
 * Cancels a pending order and waits for the order stream to confirm it, recording the attempt as a
 * Sentry transaction. Before the cancel request is sent, it starts a subscription to the merged
 * pending-order stream that waits for the order's uuid. If the request fails, it returns a
 * formatted error and cancels that subscription. If the request succeeds, the waiting subscription
 * goes to observePendingOrders, and the outcome decides the span status. On both return paths
 * after async starts, the pending subscription is cancelled.
 */
package com

import com.pellaza.pa.markets.R
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import io.sentry.SpanStatus
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.first

internal suspend fun CoroutineScope.closeOrder(
    interactor: CloseOrderInteractor,
    openPrice: BigDecimal?,
    uuid: String,
    symbol: String,
    orderType: OrderType,
    orderId: Long
): CloseOrderInteractor.Result {
    val context = interactor.context
    val transaction =
        io.sentry.Sentry.startTransaction("deleteOrder", "deleteOrder", T73().apply { b = FB2.ON })
    // The account's login is passed as server and isDemo is passed to every later call, so both
    // the stream and the repository target the same account.
    val accountInfo = interactor.accountManager.getInstrumentInfoSource().getOrThrow()
    transaction.setTag("isDemo", accountInfo.isDemo.toString())
    // A missing open price returns the reload error before any stream subscription or network
    // request starts.
    if (openPrice == null) {
        return CloseOrderInteractor.Result.Error(
            interactor.context.getString(R.string.app_general_error_loading_reload_button),
            false
        )
    }
    // Subscribing before the request lets a confirmation that arrives quickly still be caught;
    // first completes on the first emission whose uuid matches the caller's uuid.
    val response = async {
        interactor.streamHandler.observePendingMerged(
            accountLogin = accountInfo.id,
            server = accountInfo.login,
            isDemo = accountInfo.isDemo
        ).buffer(1).first { it.uuid == uuid }
    }
    transaction.setData("uuid", uuid)
    transaction.setTag("symbol", symbol)
    transaction.setTag("direction", orderType.code)
    // This pair of timestamps brackets only the cancel request, and recordTimings combines them
    // with the repository's own timings.
    val spanStart = ClockSource.now()
    val cancelOrderResult = interactor.tradingRepository.cancelPendingOrder(
        server = accountInfo.login,
        isDemo = accountInfo.isDemo,
        uuid = uuid,
        orderId = orderId,
        symbol = symbol,
        orderType = orderType
    )
    when (cancelOrderResult) {
        is Outcome.Success -> Unit
        is Outcome.Failure -> {
            // On failure, the title passed to the toast is built from symbol, open price and type
            // label, and the lambda given to resolveMessage hides the order by id.
            transaction.finish(SpanStatus.INTERNAL_ERROR)
            return CloseOrderInteractor.Result.Error(
                interactor.errorMessageResolver.resolveMessage(
                    message = context.getFormattedString(
                        R.string.app_toast_order_order_couldnt_cancel,
                        DecimalParser.formatOrderTitle(
                            symbol = symbol,
                            value = openPrice,
                            typeName = OrderType.label(orderType),
                            context = context
                        )
                    ),
                    includeMetrics = false,
                    error = cancelOrderResult.error
                ) {
                    interactor.streamHandler.hideOrder(orderId)
                },
                false
            ).also { response.cancel() }
        }
    }
    val spanEnd = ClockSource.now()
    ViewUtils.recordTimings(transaction, spanStart, spanEnd, cancelOrderResult.timings)
    val networkTransaction = transaction.startChild("stream", "await response")
    // The uuid passed here comes from the cancel response, not the caller's argument; the callback
    // emits a CANCELED state built from the matched stream data.
    val result = interactor.tradingRepository.observePendingOrders(
        response = response,
        onActivatedResponseAwaited = { data ->
            interactor.streamHandler.emitPendingOrderState(
                orderId = data.id,
                symbol = data.symbol,
                orderType = data.type,
                volume = data.volumeInitial,
                orderState = PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_CANCELED
            )
        },
        server = accountInfo.login,
        isDemo = accountInfo.isDemo,
        orderId = orderId,
        uuid = (cancelOrderResult.response as RequestIdResponse).uuid
    )
    transaction.setTag("completedBy", result.completedBy.value)
    transaction.setTag("result", result.result)
    // The measurement is added only when an interval was reported, converted to seconds.
    result.networkInspectorInterval?.let {
        transaction.setMeasurement(
            "network_interval_seconds",
            DecimalParser.toSeconds(it.toLong())
        )
    }
    // The child span and the transaction always finish with the same status.
    return if (result.success) {
        networkTransaction.finish()
        transaction.finish()
        CloseOrderInteractor.Result.Success()
    } else {
        networkTransaction.finish(SpanStatus.INTERNAL_ERROR)
        transaction.finish(SpanStatus.INTERNAL_ERROR)
        CloseOrderInteractor.Result.Error(null, true)
    }.also { response.cancel() }
}
