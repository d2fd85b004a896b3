/*
 * Implements ConfigProvider3 by holding the ConfigStore given at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ConfigHolder3 implements ConfigProvider3 {
    @NotNull
    public final ConfigStore config;

    public ConfigHolder3(@NotNull ConfigStore config) {
        this.config = config;
    }

}
