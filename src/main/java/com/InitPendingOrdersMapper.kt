/*
 * Adapts a collector of messages: each emitted value is cast to a position list and forwarded
 * wrapped in Entries.
 */
package com

import com.TabBarEvent as MvuMessage
import kotlinx.coroutines.flow.FlowCollector

class InitPendingOrdersMapper<T> (
    val upstream: FlowCollector<MvuMessage>
    ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val entries = MvuMessage.Entries(
            value as List<DealContract.PositionData>
        )
        upstream.emit(entries)
    }
}
