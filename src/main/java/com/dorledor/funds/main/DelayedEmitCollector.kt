package com.dorledor.funds.main

import com.FundsLoadMore
import com.EventHandler2
import com.FundsAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects Boolean values and reacts only to false ones; each false emission suspends the
 * collector for the delay.
 */
class DelayedEmitCollector(
    private val callback: EventHandler2<FundsAction>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        emitWithDelay(value)
    }

    // Notifies the callback 300 ms after the value turns false; true values are ignored.
    private suspend fun emitWithDelay(value: Boolean) {
        if (value.not()) {
            // The 300 ms delay suspends collection, so later values wait until the callback has
            // run.
            delay(300)
            callback.handle(FundsLoadMore.INSTANCE)
        }
    }
}
