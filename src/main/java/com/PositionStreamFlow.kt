/*
 * Keeps a cache of positions in TradingStreamHandler up to date from an upstream stream of
 * position messages, and re-emits each message with the whole cached list attached. Each collect
 * wraps the downstream collector in PositionStreamCollector, which applies one message to
 * manager.positionsById and manager.hiddenPositionIds and then emits a rebuilt
 * PositionStreamResponse. A message with no single position is treated as a full snapshot, and one
 * with a position as an update or a removal. The cache lives in the manager, so every collection
 * of this flow reads and changes the same maps.
 */
package com

import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.PositionActionCodes as RefuseCodes

class PositionStreamFlow(
    private val upstream: Flow<Any>,
    private val manager: TradingStreamHandler
) : Flow<PositionStreamResponse> {

    override suspend fun collect(collector: FlowCollector<PositionStreamResponse>) {
        upstream.collect(PositionStreamCollector(collector, manager))
    }

    class PositionStreamCollector(
        private val collector: FlowCollector<PositionStreamResponse>,
        private val manager: TradingStreamHandler
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            val hiddenPositions = manager.hiddenPositionIds
            val positions = manager.positionsById
            // Any value that is not a PositionStreamResponse throws ClassCastException here, which
            // ends the collection.
            val handledValue = value as PositionStreamResponse
            var positionState = handledValue.positionState
            val position = handledValue.position
            if (position == null) {
                // A full snapshot replaces the cached positions, leaving out hidden ones
                positions.clear()
                handledValue.positions.filter {
                    !hiddenPositions.contains(it.id)
                }.associateBy { it.id }.let { positions.putAll(it) }
                // Hidden ids that are missing from the snapshot are forgotten, so the hidden set
                // only keeps ids the server still reports.
                hiddenPositions.removeIf { id -> handledValue.positions.none { it.id == id } }
            } else {
                val positionId = position.id
                if (positionState == PositionStreamResponse.PositionState.STATE_REMOVED) {
                    positions.remove(positionId)
                } else {
                    if (hiddenPositions.contains(positionId)) {
                        // A hidden position is dropped from the cache even when the update is not
                        // a removal.
                        positions.remove(positionId)
                    }
                    // Refused result codes leave the cache untouched, but the message is still
                    // emitted with the current list.
                    if (RefuseCodes.isAccepted(handledValue.resultCode)) {
                        // An update equal to the cached entry is reported as NOT_CHANGED, but a
                        // hidden id was removed above, so it never matches here.
                        if (positions[positionId] == position) positionState =
                            PositionStreamResponse.PositionState.STATE_NOT_CHANGED
                        if (!hiddenPositions.contains(positionId)) {
                            positions[positionId] = position
                        }
                    }
                }
            }
            val newValue = PositionStreamResponse(
                position = handledValue.position,
                positionState = positionState,
                resultCode = handledValue.resultCode,
                uuid = handledValue.uuid,
                positions = arrayListOf<PositionResponse>().apply {
                    // The values are copied into a new list, so later changes to the cache do not
                    // change a list that was already emitted.
                    addAll(positions.values)
                },
                publishTime = handledValue.publishTime,
            )
            collector.emit(newValue)
        }
    }

}
