/*
 * No-argument Kotlin function that sends one of three fixed events to an EventHandler2 and then
 * returns Unit. The event is chosen by caseIndex.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionFunction4 implements Function0 {
    public final int caseIndex;
    public final EventHandler2 target;

    public ActionFunction4(EventHandler2 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Index 0 sends PrimaryEvent and 1 sends DefaultPolicy4. Any other index, including
        // negative ones, sends a new SetFlag(true) event.
        switch (this.caseIndex) {
            case 0:
                this.target.handle(PrimaryEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.target.handle(DefaultPolicy4.INSTANCE);
                return Unit.INSTANCE;
            default:
                UiEvent.SetFlag event = new UiEvent.SetFlag(true);
                this.target.handle(event);
                return Unit.INSTANCE;
        }
    }
}
