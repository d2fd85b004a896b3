/*
 * A no-argument callback that writes a boolean into a Compose MutableState and returns Unit, with
 * the value picked by the mode fixed at construction.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanSetterAction2 implements Function0 {
    public final int mode;
    public final androidx.compose.runtime.MutableState state;

    public BooleanSetterAction2(androidx.compose.runtime.MutableState holder, int mode) {
        this.mode = mode;
        this.state = holder;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only mode 1 writes true; modes 0 and 2 and any other value all write false.
        switch (this.mode) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
