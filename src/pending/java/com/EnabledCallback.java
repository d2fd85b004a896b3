/*
 * Callback that treats its argument as a StateSource.Observer and reports the captured enabled
 * flag to it.
 */
package com;

public final class EnabledCallback implements JsonFieldAdapter.Callback {
    public final boolean enabled;

    public EnabledCallback(boolean z) {
        this.enabled = z;
    }

    @Override
    public final void invoke(Object obj) {
        ((StateSource.Observer) obj).onEnabledChanged(this.enabled);
    }
}
