/*
 * Forwards a shared flow of StoreSnapshot values to a delegate: data returns the delegate's stream
 * unchanged, while collect wraps the given transform in a DataStoreUpdateDataContinuation before
 * handing it and the continuation to the delegate.
 */
package com;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class DelegatingFlow implements SharedFlowSource2<StoreSnapshot> {
    @NotNull
    public final SharedFlowSource2<StoreSnapshot> delegate;

    public DelegatingFlow(@NotNull SharedFlowSource2<StoreSnapshot> sharedFlowSource) {
        this.delegate = sharedFlowSource;
    }

    @Override
    @NotNull
    public final DataStream<StoreSnapshot> data() {
        return this.delegate.data();
    }

    @Override
    public final Object collect(@NotNull Function2 transform, @NotNull ContinuationStep continuation) {
        return this.delegate.collect(new DataStoreUpdateDataContinuation(transform, null), continuation);
    }
}
