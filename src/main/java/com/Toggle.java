/*
 * Wraps one boolean as an immutable UI event, read back through getEnabled.
 */
package com;

public final class Toggle implements UiEvent4 {
    public final boolean enabled;

    public Toggle(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
