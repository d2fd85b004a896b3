/*
 * Maps a StateFlow lazily: each collect wraps the downstream collector so every upstream value
 * passes through mapper first.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * 基于 StateFlow 上游的映射流：收集时把上游的每个值经 [mapper] 转换后发往下游。
 */
class MappedStateFlow<T, R>(
    upstream: StateFlow<T>,
    private val mapper: (T) -> R,
) : Flow<R> {
    private val upstream: Flow<T> = upstream

    override suspend fun collect(collector: FlowCollector<R>) {
        // Never completes by itself, since a StateFlow upstream never ends.
        upstream.collect(MappedFlowCollector(collector, mapper))
    }
}
