/*
 * Wraps a collector of PositionStreamResponse and is fed raw stream values. Each value is cast to
 * PositionProto.PositionList, which throws for any other type. Details and state stay null unless
 * the list has a position. A ticket that forNumber doesn't know becomes UNRECOGNIZED. Account,
 * currency, items and date are read either way, with protobuf defaults when there is no position,
 * and an unparsable date gives null.
 */
package com

import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse
import kotlinx.coroutines.flow.FlowCollector

class PositionStreamMapper<T : Any>(
    private val collector: FlowCollector<PositionStreamResponse>,
) : FlowCollector<T> {
    
    override suspend fun emit(value: T) {
        val positionList: PositionProto.PositionList = value as PositionProto.PositionList
        
        collector.emit(
            PositionStreamResponse(
                positionList.takeIf { it.hasPosition() }?.let { position ->
                    PositionResponse.fromStreamUpdate(position.position.details)
                },
                positionList.takeIf { it.hasPosition() }?.let { position ->
                    PositionProto.PositionState.forNumber(position.position.ticket) ?: PositionProto.PositionState.UNRECOGNIZED
                }?.let { positionState -> PositionStreamResponse.PositionState.fromProto(positionState) },
                positionList.position.account,
                positionList.position.currency,
                positionList.itemsList.map { item -> PositionResponse.fromStreamUpdate(item) },
                DateUtil.parseDate(
                    positionList.position.state
                )?.let(::DateValue)
            )
        )
    }
}
