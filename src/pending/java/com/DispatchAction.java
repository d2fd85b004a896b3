/*
 * Function0 that dispatches one of three fixed actions to the stored handler, chosen by kind: 0
 * and 1 each select their own action, and any other value dispatches the fallback. It returns
 * Unit, so it can serve as a callback with no result.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final EventHandler2 $launchIntent;

    public DispatchAction(EventHandler2 eventHandler2, int i) {
        this.kind = i;
        this.$launchIntent = eventHandler2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$launchIntent.dispatch(DefaultHolder2.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.$launchIntent.dispatch(NoOpCardVerificationMessage.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.$launchIntent.dispatch(FallbackAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
