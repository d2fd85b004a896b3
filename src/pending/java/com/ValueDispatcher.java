/*
 * Adapts a single-argument callback into dispatches on an event handler; kind selects how the
 * argument is wrapped.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueDispatcher implements Function1 {
    public final int kind;
    public final EventHandler2 sink;

    public ValueDispatcher(EventHandler2 handler, int i) {
        this.kind = i;
        this.sink = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 wraps a String in NamedValue6. Every other kind expects a Boolean and wraps it in
        // a Toggled input event. A wrong argument type throws ClassCastException, and a null
        // Boolean throws on unboxing.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                NamedValue6 value = new NamedValue6(str);
                this.sink.dispatch(value);
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                InputEvent.Toggled namedValue = new InputEvent.Toggled(booleanValue);
                this.sink.dispatch(namedValue);
                return Unit.INSTANCE;
        }
    }
}
