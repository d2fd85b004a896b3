/*
 * Builds, when invoked, a flow of position updates for one item. It merges a per-item shared
 * stream from the repository with the repository's general positionsFlow. The shared stream is
 * looked up under a key made from positionsKey and the item id, so calls for the same item use the
 * same key. The timestamp and refresh flag reach only the request function supplied for creating
 * that stream.
 */
package com;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public final class CachedFlowSupplier implements Function0 {
    public final TradingStreamHandler repository;
    public final long itemId;
    public final long timestampMillis;
    public final boolean forceRefresh;

    public CachedFlowSupplier(TradingStreamHandler repository, long itemId, long timestampMillis, boolean forceRefresh) {
        this.repository = repository;
        this.itemId = itemId;
        this.timestampMillis = timestampMillis;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object invoke() {
        TradingStreamHandler repository = this.repository;
        String str = repository.positionsKey;
        Object[] args = new Object[1];
        long itemId = this.itemId;
        args[0] = itemId;
        SharedStream sharedPositionsFlow = repository.getOrCreateStream(new BaseStreamManager.MethodQualifier(str, ArrayExtensionsKt.toList(args)), new PositionsRequestFunction(repository, itemId, this.timestampMillis, this.forceRefresh));
        PositionStreamCollector collector = new PositionStreamCollector(repository, itemId, null);
        Flow[] flows = {SemanticsHelper.createFlow(new PositionUpdatesFlow(sharedPositionsFlow, collector)), repository.positionsFlow};
        int concurrency = MergeDefaults.defaultConcurrency;
        ArrayIterable iterable = new ArrayIterable(flows);
        // The merge adds no coroutine context of its own, and it suspends producers on a full
        // buffer instead of dropping values.
        ChannelLimitedFlowMerge merged = new ChannelLimitedFlowMerge<>(iterable, EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
        return new PositionStreamFlow(merged, repository);
    }
}
