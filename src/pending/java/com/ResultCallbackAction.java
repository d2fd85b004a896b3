/*
 * Wraps an event sink as a zero-argument callback, so a caller can fire a toggle event without
 * holding the sink or the value.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends ToggleChanged carrying the fixed value captured at construction.
 */
public final class ResultCallbackAction implements Function0 {
    public final EventSink eventSink;
    public final boolean value;

    public ResultCallbackAction(EventSink eventSink, boolean value) {
        this.eventSink = eventSink;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Every call sends a new event with the same final value; nothing is flipped.
        this.eventSink.send(new InstrumentScreenEvent.ToggleChanged(this.value));
        return Unit.INSTANCE;
    }
}
