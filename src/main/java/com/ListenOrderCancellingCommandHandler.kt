/*
 * Suspends a trading command until the pending orders stream reports that the order with the
 * command's id was canceled or expired, then returns Route.Local. The stream is the merged one for
 * the current account's id, server and demo flag.
 */
package com

import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse

class ListenOrderCancellingCommandHandler(
    val appContainer: AppContainer,
    val tradingStreamHandler: TradingStreamHandler,
) : CommandHandler<TradingEvent.IdEvent, TradingEvent, Route>(
    TradingEvent.IdEvent::class, false
) {
    override suspend fun handleCommand(command: TradingEvent.IdEvent): Route {
        // The cast throws ClassCastException if the current account is not an Account.
        val account = appContainer.accountState.currentAccount.invoke() as Account
        val pendingOrdersFlowMerged = tradingStreamHandler.observePendingMerged(
            account.id,
            account.serverId,
            account.isDemo
        )
        pendingOrdersFlowMerged.awaitFirst {
            it.order?.id == command.id &&
                    (it.state == PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_CANCELED ||
                            it.state == PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_EXPIRED)
        }

        return Route.Local
    }
}
