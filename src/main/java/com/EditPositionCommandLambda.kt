/*
 * Edits an existing position for a trade command and reports progress as flow emissions. It first
 * emits Flagged with the command's reduceOnly value. It then runs an EditPositionOperation built
 * from the command fields through CoroutineUtils and emits one final action mapped from the
 * interactor result.
 */
package com

import com.dorledor.data.trading.model.order.OrderType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TradeStateAction>.editPosition(
    handler: EditPositionCommandHandler,
    command: TradeAction.PlaceOrderLimits
) {
    val symbol = command.symbol
    val comment = command.comment
    val tradeType = command.order
    val ticket = command.ticket
    val openPrice = command.price
    val stopLoss = command.stopPrice
    val takeProfit = command.postOnly
    val expiration = command.hidden
    val commentExtended = command.reduceOnly
    emit(TradeStateAction.Flagged(commentExtended))
    val interactor = handler.interactor
    val operation = EditPositionOperation(
            interactor,
            symbol,
            comment,
            OrderType.toPositionType(tradeType),
            ticket,
            openPrice,
            stopLoss,
            takeProfit,
            expiration,
            false,
            false,
            commentExtended,
            null
    )
    val response = CoroutineUtils.coroutineScope(operation)
    // Failed keeps the response flag and message; Rejected keeps the title, both choices and
    // expiration; both also carry commentExtended, the value already emitted by Flagged.
    val result = when (response) {
        is EditPositionInteractor.Result.Failed -> TradeStateAction.TextWithTwoFlags(
                response.flag,
                commentExtended,
                response.message
        )
        is EditPositionInteractor.Result.Rejected -> TradeStateAction.Options(
                response.title,
                response.first,
                response.second,
                commentExtended,
                expiration
        )
    }
    emit(result)
}
