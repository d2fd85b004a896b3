/*
 * A no-argument callback that passes the negation of a captured flag to a one-argument action,
 * e.g. a captured true calls action(false); the flag is final, so each call passes the same value.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction2 implements Function0 {
    public final Function1 action;
    public final boolean enabled;

    public ToggleAction2(Function1 function1, boolean z) {
        this.action = function1;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z = this.enabled;
        this.action.invoke(Boolean.valueOf(!z));
        return Unit.INSTANCE;
    }
}
