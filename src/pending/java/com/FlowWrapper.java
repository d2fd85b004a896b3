/*
 * Wraps an upstream flow and applies a transform during each collection, choosing at construction
 * between a TransformFunction and a suspending Function2. classId records which constructor ran,
 * and collect uses it to pick the matching collector that wraps the downstream one.
 */
package com;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FlowWrapper implements Flow {
    public final int classId;
    public final Object transform;
    public final Flow upstream;

    public FlowWrapper(Flow flow, TransformFunction transform) {
        this.classId = 0;
        this.upstream = flow;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.classId) {
            case 0:
                Object collect = this.upstream.collect(new TransformCollector(flowCollector, (TransformFunction) this.transform), continuation);
                // Passes the suspension marker through so the caller suspends; otherwise
                // collection has finished and Unit is returned.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                Object collect2 = this.upstream.collect(new FunctionCollector(flowCollector, (Function2) this.transform), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }

    public FlowWrapper(Flow flow, Function2 function2) {
        this.classId = 1;
        this.upstream = flow;
        // Stored as a SuspendLambda, so a function2 of any other type throws ClassCastException
        // here.
        this.transform = (SuspendLambda) function2;
    }
}
