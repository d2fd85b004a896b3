/*
 * Handles order-edit commands. The command's fields go to EditOrderInteractor.editOrder, and the
 * outcome becomes a Route: a success gives a RouteWithFlag with the interactor's route and flag,
 * and a failure gives a NamedRoute with its name.
 */
package com

/**
 * Registers TradingEvent.OrderModified as the command class this handler takes, and passes false
 * as the base class's flag.
 */
class EditOrderCommandHandler(
    private val interactor: EditOrderInteractor
) : CommandHandler<TradingEvent.OrderModified, TradingEvent, Route>(
    TradingEvent.OrderModified::class,
    false
) {
    /**
     * Every order field is copied out of the command and passed positionally; the argument order
     * must match editOrder's parameter list exactly.
     */
    override suspend fun handleCommand(command: TradingEvent.OrderModified): Route {
        val symbol = command.symbol
        val accountId = command.accountId
        val price = command.price
        val stopPrice = command.stopPrice
        val comment = command.comment
        val state = command.state
        val isBuy = command.isBuy
        val isStop = command.isStop
        val isLimit = command.isLimit
        val isFilled = command.isFilled
        val isClosed = command.isClosed
        // The call order differs from the order the fields are read. state and comment come first,
        // and isBuy comes last, after isClosed.
        return interactor.editOrder(
            state, comment, symbol, accountId, price, stopPrice, isStop, isLimit, isFilled, isClosed, isBuy
        )
            .let { result ->
                when (result) {
                    is EditOrderInteractor.Result.Success -> Route.RouteWithFlag(
                        result.route,
                        result.flag
                    )

                    is EditOrderInteractor.Result.Failure -> Route.NamedRoute(result.name)
                }
            }
    }
}
