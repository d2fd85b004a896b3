/*
 * Maps each state of the upstream StateFlow to a PriceValueEvent carrying that state's free margin
 * and the duration from params; like any StateFlow collection, it never completes on its own.
 */
package com

import com.PnlState as MarginAccountState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MarginParamsMapFlow(
    private val upstream: StateFlow<MarginAccountState>,
    private val params: TradeAction.Flag,
) : Flow<PriceValueEvent> {
    override suspend fun collect(collector: FlowCollector<PriceValueEvent>) {
        upstream.collect(MarginParamsMapCollector(collector, params))
    }

    private class MarginParamsMapCollector(
        private val downstream: FlowCollector<PriceValueEvent>,
        private val params: TradeAction.Flag,
    ) : FlowCollector<MarginAccountState> {
        override suspend fun emit(value: MarginAccountState) {
            // Only the margin varies between events; the duration is fixed per instance.
            downstream.emit(PriceValueEvent(value.freeMargin, params.duration))
        }
    }
}
