package com;

/**
 * Alerts setting event that carries one immutable enabled flag.
 */
public final class EnabledFlagHolder implements AlertsSettingEvent {
    public final boolean enabled;

    public EnabledFlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
