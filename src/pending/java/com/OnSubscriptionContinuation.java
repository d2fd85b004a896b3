/*
 * Carries the resume state for SubscribedFlowCollector.onSubscription: invokeSuspend stores the
 * resumed value, flags the label and calls onSubscription on the collector captured at
 * construction, passing itself as the continuation.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "kotlinx.coroutines.flow.SubscribedFlowCollector", f = "Share.kt", l = {418, 422}, m = "onSubscription")
public final class OnSubscriptionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SubscribedFlowCollector collector;
    public CollectorHandle flow;
    public Object result;
    public final SubscribedFlowCollector<Object> sharedCollector;
    public int labelState;

    public OnSubscriptionContinuation(SubscribedFlowCollector subscribedCollector, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.sharedCollector = subscribedCollector;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of the label tells onSubscription that it is being resumed with
        // result, not called fresh.
        this.labelState |= Integer.MIN_VALUE;
        // Whatever onSubscription returns, including a suspension marker, is returned unchanged to
        // the caller.
        return this.sharedCollector.onSubscription(this);
    }
}
