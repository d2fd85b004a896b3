/*
 * Holds a Notifier scope and a NavigationState config together as one immutable pair, both set
 * once by the constructor.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ConfigPair
{
    @NotNull
    public final NavigationState config;
    @NotNull
    public final Notifier scope;
    
    public ConfigPair(@NotNull final Notifier scope, @NotNull final NavigationState config) {
        this.config = config;
        this.scope = scope;
    }
}
