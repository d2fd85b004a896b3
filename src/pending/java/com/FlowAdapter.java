/*
 * Forwards collection to an upstream flow, wrapping the downstream collector in one of two wrapper
 * types picked by the variant. It returns the suspension marker when the upstream suspends and
 * Unit otherwise.
 */
package com;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlowAdapter implements Flow {

    public final int variant;
    public final Flow upstream;

    public FlowAdapter(Flow flow, int i) {
        this.variant = i;
        this.upstream = flow;
    }

    @Override // com.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj = Unit.INSTANCE;
        switch (this.variant) {
            // Variant 0 casts the upstream to CollectableFlow, so any other upstream type fails
            // here; every other variant takes the default branch.
            case 0:
                Object collect = ((CollectableFlow) this.upstream).collect(new CollectorWrapper<>(flowCollector), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : obj;
            default:
                DelegatingCollector delegatingCollector = new DelegatingCollector<>(flowCollector);
                Object collect2 = this.upstream.collect(delegatingCollector, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : obj;
        }
    }
}
