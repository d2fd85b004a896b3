/*
 * No-argument function whose result depends on kind: kind 0 returns Unit, and any other kind
 * reports whether the count held in a ViewStateValue is zero or less.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker2 extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int kind;

    public final Object state;

    public ConditionalInvoker2(int i, Object state) {
        super(0);
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // The count is read as a Number; for example, 0 or -2 give true and 3 gives false.
                return ((Number) ((ViewStateValue) state).countState.getValue()).intValue() <= 0;
        }
    }
}
