/*
 * Flow that collects its upstream through one of four wrapping collectors chosen by variant, and
 * passes the downstream collector into that wrapper. Variants 0, 1 and 2 pick the mapping,
 * funds-info mapping and platform-filter collectors. Every other value, negatives included, uses
 * ForwardingCollector.
 */
package com;

import kotlin.Unit;

public final class SwitchingCollector implements ValueFlow {

    public final ValueFlow upstream;
    public final int variant;

    public SwitchingCollector(ValueFlow delegate, int variant) {
        this.variant = variant;
        this.upstream = delegate;
    }

    @Override
    public final Object collect(ValueCollector collector, SuspendContinuation continuation) {
        switch (variant) {
            case 0:
                Object result = this.upstream.collect(new MappingCollector(collector), continuation);
                // COROUTINE_SUSPENDED must be passed back as it is so the caller suspends. Any
                // other upstream result is replaced by Unit, as each branch below also does.
                if (result == CoroutineState.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            case 1:
                Object result1 = this.upstream.collect(new FundsInfoMappingCollector(collector), continuation);
                if (result1 == CoroutineState.COROUTINE_SUSPENDED) {
                    return result1;
                }
                return Unit.INSTANCE;
            case 2:
                Object result2 = this.upstream.collect(new MtPlatformFilterCollector(collector), continuation);
                if (result2 == CoroutineState.COROUTINE_SUSPENDED) {
                    return result2;
                }
                return Unit.INSTANCE;
            default:
                Object result3 = this.upstream.collect(new ForwardingCollector(collector), continuation);
                if (result3 == CoroutineState.COROUTINE_SUSPENDED) {
                    return result3;
                }
                return Unit.INSTANCE;
        }
    }
}
