/*
 * Zero-argument callback that, when invoked, hands one of three fixed actions to the stored
 * handler and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker2 implements Function0 {
    public final int kind;
    public final EventHandler2 callback;

    public ActionInvoker2(EventHandler2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // kind 0 sends the reset filter action and 1 the serializer instance; any other value,
        // including negatives, sends the empty action.
        switch (kind) {
            case 0:
                callback.handle(FilterAction.RESET.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                callback.handle(DefaultSerializer.instance);
                return Unit.INSTANCE;
            default:
                callback.handle(EmptyAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
