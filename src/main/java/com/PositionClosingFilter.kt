/*
 * Wraps a collector and forwards only updates in STATE_CLOSED; every other position update is
 * dropped silently.
 */
package com

import com.dorledor.data.trading.model.position.PositionStreamResponse
import kotlinx.coroutines.flow.FlowCollector

class PositionClosingFilter(private val upstream: FlowCollector<PositionStreamResponse>) :
    FlowCollector<PositionStreamResponse> {
    override suspend fun emit(value: PositionStreamResponse) {
        if (value.positionState == PositionStreamResponse.PositionState.STATE_CLOSED)
            upstream.emit(value)
    }
}
