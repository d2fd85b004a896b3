/*
 * Exposes a transformed flow as a StateFlow. Collecting runs the transformed upstream and records
 * each value. Reading value returns that record only while at least one collector is active, and
 * otherwise falls back to the source's value.
 */
package com

import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class FilterStateFlow<T>(
    private val source: TransformStateFlow<T>,
    transform: DispatchingFunction1
) : StateFlow<T> {

    private val upstream = transform(source) as Flow<T>
    private val collectorCount = AtomicInteger(0)
    /**
     * Seeded from the source's supplier so value has something before any emission.
     */
    private val latestValue = AtomicReference(source.supplier.invoke())

    override val replayCache: List<T>
        get() = Collections.singletonList(value)

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        try {
            collectorCount.incrementAndGet()
            return upstream.collect { value ->
                latestValue.set(value)
                collector.emit(value)
            } as Nothing
        } finally {
            // Runs on cancellation too, so value reverts to source.value once the last collector
            // leaves.
            collectorCount.decrementAndGet()
        }
    }

    // While collected, the last value seen upstream is reported instead of the source's value
    override val value: T
        get() = if (collectorCount.get() > 0) {
            latestValue.get()
        } else {
            source.value
        }
}
