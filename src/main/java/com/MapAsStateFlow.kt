package com

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * This flow's values through [mapper], still a [StateFlow]: its value is the mapped current value,
 * and collectors get each distinct mapped value (AccountsRepository's account and primary flows).
 */
fun <T, R> StateFlow<T>.mapAsStateFlow(mapper: (T) -> R): StateFlow<R> = MappedValueStateFlow(this, mapper)

@OptIn(ExperimentalCoroutinesApi::class)
private class MappedValueStateFlow<T, R>(
    private val source: StateFlow<T>,
    private val mapper: (T) -> R,
) : StateFlow<R> {
    override val value: R get() = mapper(source.value)

    override val replayCache: List<R> get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<R>): Nothing {
        source.map(mapper).distinctUntilChanged().collect(collector)
        error("a StateFlow never completes")
    }
}
