/*
 * Closes an order through PendingOrderRepository for each OrderCreated command and maps the
 * outcome to a route: ObjectRouteB on success, or RouteWithFlag carrying the failure's cause and
 * flag.
 */
package com

import com.Route as PendingOrderEvent
import com.TradingEvent as PendingOrderCommand

class CloseCommandHandler(
    val orderService: PendingOrderRepository
) : CommandHandler<PendingOrderCommand.OrderCreated, PendingOrderCommand, PendingOrderEvent>(
    PendingOrderCommand.OrderCreated::class,
    false
) {
    override suspend fun handleCommand(command: PendingOrderCommand.OrderCreated): PendingOrderEvent {
        // Arguments go positionally, so their order must match close's parameters: volume, symbol,
        // account id, order type, then order id.
        val result = orderService.close(
            command.volume,
            command.symbol,
            command.accountId,
            command.orderType,
            command.orderId
        )

        return when (result) {
            is PendingOrderRepository.Result.Success -> PendingOrderEvent.ObjectRouteB
            is PendingOrderRepository.Result.Failure -> PendingOrderEvent.RouteWithFlag(
                result.cause,
                result.flag
            )
        }
    }
}
