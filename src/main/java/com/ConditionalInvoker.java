/*
 * Wraps a boolean and two callbacks that are fixed at construction, so that each invoke runs
 * exactly one callback and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0 {
    public final boolean condition;
    public final Function0 onTrue;
    public final Function0 onFalse;

    public ConditionalInvoker(boolean z, Function0 function0, Function0 function02) {
        this.condition = z;
        this.onTrue = function0;
        this.onFalse = function02;
    }

    @Override
    public final Object invoke() {
        // The condition never changes after construction, so every call takes the same branch, and
        // the chosen callback's result is discarded.
        if (this.condition) {
            this.onTrue.invoke();
        } else {
            this.onFalse.invoke();
        }
        return Unit.INSTANCE;
    }
}
