/*
 * A zero-argument function that runs its wrapped action and returns Unit. Kind 2 passes the action
 * to CompatUtils.throttle instead of invoking it, and every other kind invokes it directly.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkAdapter implements Function0<Object> {
    public final int kind;
    public final Function0<?> action;

    public ThunkAdapter(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                this.action.invoke();
                return unit;
            case 1:
                this.action.invoke();
                return unit;
            case 2:
                CompatUtils.throttle(this.action);
                return unit;
            default:
                this.action.invoke();
                return unit;
        }
    }
}
