/*
 * A no-argument function that sends a trigger object to a stored one-argument callback and then
 * returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CloseScreenAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public CloseScreenAction(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 sends CloseTrigger.INSTANCE; any other value, negative ones included, sends
        // DismissTrigger.INSTANCE.
        switch (this.kind) {
            case 0:
                this.callback.invoke(CloseTrigger.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(DismissTrigger.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
