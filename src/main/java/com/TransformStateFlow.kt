package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A StateFlow view over a plain flow whose current value is read from supplier rather than from
 * the last emitted item.
 */
class TransformStateFlow<T>(
    flow: Flow<T>,
    private val supplier: () -> T,
) : StateFlow<T> {
    /**
     * distinctUntilChanged drops consecutive duplicates, matching StateFlow conflation of equal
     * values.
     */
    private val source = flow.distinctUntilChanged()

    /**
     * The current value, read from the supplier
     */
    override val value: T
        get() = supplier()

    /**
     * Collects the values of the source flow
     *
     * @param collector [FlowCollector] the flow collector
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing = source.collect(collector) as Nothing

    /**
     * A [List] containing the current value only
     */
    override val replayCache: List<T>
        get() = listOf(supplier())
}
