/*
 * A scroll behavior that forwards forward-scroll checks, scaling and flings to a wrapped behavior.
 * It answers the backward and any-direction queries from two derived states computed over a scroll
 * state wrapper.
 */
package com;

import kotlin.jvm.functions.Function2;

public final class StateDelegatingWrapper
        implements ScrollBehavior {
    public final DerivedValue backState;
    public final ScrollBehavior delegate;
    public final DerivedValue frontState;

    public StateDelegatingWrapper(ScrollBehavior scrollBehavior, ScrollStateWrapper scrollStateWrapper) {
        this.delegate = scrollBehavior;
        // Each derived state is recomputed only when the snapshot state it reads changes, so
        // repeated queries stay cheap.
        this.backState = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new CaseLambda(9, scrollStateWrapper));
        this.frontState = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new CaseFunction(4, scrollStateWrapper));
    }

    @Override
    public final boolean getCanScrollForward() {
        return this.delegate.getCanScrollForward();
    }

    @Override
    public final boolean getCanScrollBackward() {
        // frontState, not backState, answers the backward query, and backState answers
        // getCanScrollAny.
        return (boolean) this.frontState.getValue();
    }

    @Override
    public final boolean getCanScrollAny() {
        return (boolean) this.backState.getValue();
    }

    @Override
    public final float computeScale(float f) {
        return this.delegate.computeScale(f);
    }

    @Override
    public final Object performFling(ScrollPriority scrollPriority, Function2 function2, SuspendContinuation continuation) {
        return this.delegate.performFling(scrollPriority, function2, continuation);
    }
}
