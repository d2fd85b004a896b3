/*
 * Immutable record of a string key, a string value and an enabled flag; all three fields are final
 * and set once in the constructor.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ConfigEntry {
    public final boolean enabled;
    @NotNull
    public final String key;
    @NotNull
    public final String value;

    public ConfigEntry(@NotNull String str, @NotNull String value, boolean enabled) {
        this.key = str;
        this.value = value;
        this.enabled = enabled;
    }
}
