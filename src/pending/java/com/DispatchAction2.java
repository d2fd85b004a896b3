/*
 * Wraps a callback as a no-argument function that sends one of two fixed actions, chosen by kind.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchAction2 implements Function0 {
    public final int kind;
    public final Function1 callback;

    public DispatchAction2(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends PrimaryAction; any other value, not only 1, sends SecondaryAction, and both
        // return Unit.
        switch (kind) {
            case 0:
                {
                    this.callback.invoke(PrimaryAction.INSTANCE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.callback.invoke(SecondaryAction.INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }
}
