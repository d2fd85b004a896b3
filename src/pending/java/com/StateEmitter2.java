/*
 * A flow collector that stores one emitted value into state.a, and does so only while state.a
 * holds the fg.e_3 marker.
 */
package com;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StateEmitter2 implements FlowCollector<Object> {
    public final qs2 $state;

    public StateEmitter2(qs2 state) {
        this.$state = state;
    }

    @Override
    public final Object emit(Object t, Continuation<? super Unit> continuation) {
        qs2 state = this.$state;
        Object current = state.a;
        EU2 nullMarker = fg.e_3;
        // A second emission resets state.a to the marker and aborts the flow, so the first value
        // is not kept.
        if (current != nullMarker) {
            state.a = nullMarker;
            throw new AbortFlowException(this);
        }
        state.a = t;
        return Unit.INSTANCE;
    }
}
