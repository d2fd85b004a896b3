/*
 * A no-argument callback that sends a fixed event to an event handler, with the kind chosen at
 * construction deciding which event.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int kind;
    public final EventHandler2 target;

    public ActionCallback(EventHandler2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends ActionEvent; every other kind, not just 1, falls through to
        // ScreenEvent.Action.
        switch (this.kind) {
            case 0:
                this.target.onEvent(ActionEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.target.onEvent(ScreenEvent.Action.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
