/*
 * Wraps a callback value in an event, dispatches it to sink and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultMapper5 implements Function1 {
    public final EventHandler2 sink;
    public final int kind;

    public ResultMapper5(EventHandler2 eventHandler2, int i) {
        this.kind = i;
        this.sink = eventHandler2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a Boolean and sends a BooleanEvent; any other kind expects a DataSnapshot
        // and sends a DataStoreEvent. A value of the wrong type throws ClassCastException before
        // anything is dispatched.
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                BooleanEvent booleanEvent = new BooleanEvent(booleanValue);
                this.sink.dispatch(booleanEvent);
                return Unit.INSTANCE;
            default:
                DataSnapshot snapshot = (DataSnapshot) obj;
                DataStoreEvent dataStoreEvent = new DataStoreEvent(snapshot);
                this.sink.dispatch(dataStoreEvent);
                return Unit.INSTANCE;
        }
    }
}
