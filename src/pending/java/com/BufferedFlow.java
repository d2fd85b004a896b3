/*
 * Flow wrapper that collects its upstream through a CountingCollector, giving it a fresh counter,
 * the configured buffer size and the downstream collector.
 */
package com;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BufferedFlow implements Flow {
    public final int bufferSize;
    public final Flow upstream;

    public BufferedFlow(Flow upstream, int bufferSize) {
        this.upstream = upstream;
        this.bufferSize = bufferSize;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A new counter is made for each collect call, so repeated collections never share a
        // count.
        IntRef intRef = new IntRef();
        Object collect = this.upstream.collect(new CountingCollector<>(intRef, this.bufferSize, flowCollector), continuation);
        // The suspension marker is passed back as is so the caller can resume later; any other
        // result means collection finished, and Unit is returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
