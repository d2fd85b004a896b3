package com.dorledor.data.trading.model.position

import com.PositionResultResponse

/** A position as the order-result lookup answers it (the edit's and the close's stream fallback). */
object Position {
    fun fromUpdate(update: PositionResultResponse.Entity): PositionResponse = PositionResponse(
        id = update.id,
        symbol = update.symbol,
        type = update.type,
        volume = update.volume,
        swap = update.swap,
        profit = update.profit,
        stopLoss = update.priceSL,
        takeProfit = update.priceTP,
        price = update.priceOpen,
        timeCreate = update.timeCreate,
    )
}
