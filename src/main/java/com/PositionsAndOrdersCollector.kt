/*
 * Turns each position stream update into the chart orders for one symbol and emits that list to
 * the wrapped collector. Positions are kept only when their symbol matches the Ask command's
 * symbol. Each kept position is merged with its cached entry by id for PnL and volume text. Every
 * upstream emit gives exactly one downstream emit, which is an empty list when nothing matches.
 */
package com

import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse
import com.dorledor.data.trading.model.position.TradeDirection as Side
import com.ListenState as PositionsSnapshot
import kotlinx.coroutines.flow.FlowCollector

class PositionsAndOrdersCollector<T>(
    private val collector: FlowCollector<List<TradingViewOrder>>,
    private val command: TradeAction.Pending,
    private val positionCache: PositionsSnapshot,
    private val resourceProvider: ListenPositionsHandler,
    private val currencyCode: String
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other value type throws ClassCastException here, so this collector must receive only
        // position stream responses.
        val positionStream = value as PositionStreamResponse
        val allPositions = positionStream.positions
        // The cast to Ask runs inside the lambda, once per position. With no positions it never
        // runs, and a Pending command of another kind throws as soon as one position exists.
        val filteredPositions = allPositions.filter { position ->
            val askCommand = command as TradeAction.Pending.Ask
            position.symbol.value == askCommand.symbol
        }

        val tradingViewOrders = filteredPositions.map { position: PositionResponse ->
            val id = position.id
            val orderType = position.type
            val positionEntry = positionCache.entriesById[id]

            val openPrice = position.price.toDouble()
            // Divides the millisecond time by 1000 to get the seconds that timestampSeconds holds.
            val openTimeStamp = position.timeCreate.toDate().time / 1000
            val typeString = resourceProvider.resources.getString(orderType.toStringRes())
            // The label uses the stream's volume, while the volume field set below comes from the
            // cached entry, so the two can differ.
            val formattedType = TradingViewOrder.withFormattedValue(typeString, position.volume)

            val orderTypeResponse: OrderType = when (orderType) {
                Side.BUY -> OrderType.BUY
                Side.SELL -> OrderType.SELL
                Side.UNRECOGNIZED -> OrderType.UNRECOGNIZED
            }
            // After construction, pnl and volume are filled in from the cache entry. If there is
            // no entry for this id, or the value is null, each is set to an empty string.
            val newOrder = TradingViewOrder(
                id = id,
                price = openPrice,
                localizedText = formattedType,
                isPosition = true,
                orderTypeResponse = orderTypeResponse,
                timestampSeconds = openTimeStamp,
                stopLoss = position.stopLoss,
                takeProfit = position.takeProfit,
                positionState = positionStream.positionState
            )

            // Safely get PNL
            newOrder.pnl = positionEntry?.pnl?.let { pnl ->
                pnl.formatDecimal(
                    currencyCode = currencyCode
                )
            } ?: ""

            // Safely format volume
            newOrder.volume = positionEntry?.position?.volume?.let { volume ->
                volume.formatPrice()
            } ?: ""

            newOrder
        }

        collector.emit(tradingViewOrders)
    }
}
