/*
 * Deferred callback that sends a toggle carrying the stored flag to target: kind 0 sends a
 * ToggleEvent, any other kind an InstrumentAction.Toggle.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {

    public final int kind;

    public final EventHandler2 target;

    public final boolean flag;

    public DeferredAction(int kind, EventHandler2 target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.onEvent(new ToggleEvent(this.flag));
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, negative values included.
            default:
                this.target.onEvent(new InstrumentAction.Toggle(this.flag));
                return Unit.INSTANCE;
        }
    }
}
