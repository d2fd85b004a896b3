package com;

/**
 * UI action holding one immutable boolean, which getEnabled returns unchanged.
 */
public final class EnabledFlagState implements UiAction {
    public final boolean enabled;

    public EnabledFlagState(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }
}
