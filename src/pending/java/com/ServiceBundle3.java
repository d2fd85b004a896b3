/*
 * An immutable holder for a config source, a navigation holder and a notifier. The constructor
 * takes the navigation holder first and the config source last, which differs from the order the
 * fields are declared in.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ServiceBundle3 {

    @NotNull
    public final ConfigSource configProvider;
    @NotNull
    public final NavigationHolder primaryProvider;
    @NotNull
    public final Notifier secondaryProvider;

    public ServiceBundle3(@NotNull NavigationHolder preferencesProvider, @NotNull Notifier structuresProvider, @NotNull ConfigSource configProvider) {
        this.primaryProvider = preferencesProvider;
        this.secondaryProvider = structuresProvider;
        this.configProvider = configProvider;
    }
}
