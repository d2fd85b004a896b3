/*
 * A flow over two source flows: collect hands both, first then second, to
 * CoreUtils.runFlowCollection together with a ZipTransform that wraps the stored transform.
 */
package com;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CombinedFlow implements Flow {
    public final Flow first;
    public final Flow second;
    public final Object transform;

    public CombinedFlow(Flow flow, Flow flow2, ComposableContent2 composableContent2) {
        this.first = flow;
        this.second = flow2;
        this.transform = composableContent2;
    }

    @Override // com.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Flow[] flowArr = {this.first, this.second};
        Object zip = CoreUtils.runFlowCollection(continuation, flowCollector, new ZipTransform((ComposableContent2) this.transform, null), flowArr);
        // The suspended marker is passed through so the caller suspends; any other result ends
        // collection with Unit.
        return zip == CoroutineSingletons.COROUTINE_SUSPENDED ? zip : Unit.INSTANCE;
    }
}
