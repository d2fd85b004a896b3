/*
 * Maps an AccountEvent to a Route. A non-empty name becomes a TimedRoute at once. Otherwise the
 * primary account's merged pending orders are searched for an order whose id equals the event's
 * accountId, and that order's symbol is used. No match, no symbol or a timeout yields
 * ObjectRouteK.
 */
package com

import com.Route.ObjectRouteK
import com.Route.TimedRoute
import com.TradingEvent.AccountEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Resolves the symbol of a pending order, looking it up in the pending orders stream
 * when the command does not carry one.
 */
internal class PendingOrderSymbolResolver(
    private val dependencies: AppContainer,
    private val interactor: TradingStreamHandler,
) : CommandHandler<AccountEvent, TradingEvent, Route>(
    AccountEvent::class,
    false,
) {

    override suspend fun handleCommand(command: AccountEvent): Route = if (command.name.isNotEmpty()) {
        TimedRoute(command.name, command.accountId, command.isConfirmed)
    } else {
        val activeAccount = dependencies.accountsState.primaryAccount()

        // After 10000 ms without an emission this returns null, which the elvis below turns into
        // ObjectRouteK.
        withTimeoutOrNull(10000L) {
            // Only the first emitted list is checked, so an order that appears in a later emission
            // is not found.
            interactor.observePendingMerged(
                accountId = activeAccount.id,
                serverId = activeAccount.serverId,
                isDemo = activeAccount.isDemo
            ).map { pending ->
                pending.orders.firstOrNull { it.id == command.accountId }
                    ?.symbol?.value
                    ?.let { symbol -> TimedRoute(symbol, command.accountId, command.isConfirmed) }
                ?: ObjectRouteK
            }.first()
        } ?: ObjectRouteK
    }
}
