/*
 * A Flow wrapper that, on collect, hands a wrapped collector to the inner flow. Mode 0 casts the
 * inner flow to ActionFlow and uses FlowCollectorAdapter, while any other mode uses
 * AccountServerTypeFlowCollector.
 */
package com;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlowAdapter2 implements Flow {
    public final int mode;
    public final Flow flow;

    public FlowAdapter2(Flow flow, int i) {
        this.mode = i;
        this.flow = flow;
    }

    @Override // com.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Flow flow = this.flow;
        switch (i) {
            case 0:
                Object collect = ((ActionFlow) flow).collect(new FlowCollectorAdapter(flowCollector), continuation);
                // Passes the suspended marker upward so the caller suspends; any other result is
                // reported as Unit.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return collect;
            default:
                Object collect2 = flow.collect(new AccountServerTypeFlowCollector(flowCollector), continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return collect2;
        }
    }
}
