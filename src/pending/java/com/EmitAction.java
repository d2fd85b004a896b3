/*
 * No-argument function that wraps the stored request id in a new TimeValue2 each time it is
 * invoked, emits it through the stored handler and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmitAction implements Function0 {
    public final EventHandler2 emitter;
    public final long requestId;

    public EmitAction(EventHandler2 emitter, long requestId) {
        this.emitter = emitter;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke() {
        TimeValue2 timeValue = new TimeValue2(this.requestId);
        this.emitter.emit(timeValue);
        return Unit.INSTANCE;
    }
}
