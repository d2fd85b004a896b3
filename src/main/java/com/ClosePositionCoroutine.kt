/*
 * Closes a trading position by passing the action's fields to the closer and turning its outcome
 * into a single trade-state action on each collection.
 */
package com

import com.ClosePositionInteractor as PositionCloser
import com.TradeAction as InstrumentCommand
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun ClosePositionHandler.closePosition(action: InstrumentCommand.PositionEdit): Flow<TradeStateAction> = flow {
    // The second argument is always zero; the other five come straight from the action, in this
    // order.
    val result = closer.closePosition(
        action.volume,
        BigDecimal.ZERO,
        action.symbol,
        action.comment,
        action.position,
        action.ticket,
    )
    emit(
        when (result) {
            is PositionCloser.CloseResult.Failure -> TradeStateAction.TextWithFlag(result.text, result.flag)
            is PositionCloser.CloseResult.Success -> TradeStateAction.Empty.INSTANCE
        }
    )
}
