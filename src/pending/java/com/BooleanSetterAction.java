/*
 * Listener that reports a fixed boolean to each observer it is invoked with; the argument must be
 * a PlayerEvents.Observer.
 */
package com;

public final class BooleanSetterAction implements JsonFieldAdapter.Listener {
    public final boolean enabled;

    public BooleanSetterAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // com.JsonFieldAdapter.Listener
    public final void invoke(Object obj) {
        boolean flag = this.enabled;
        ((PlayerEvents.Observer) obj).onFlagChanged(flag);
    }
}
