package com;

import org.jetbrains.annotations.NotNull;

public final class ServiceBundle {

    @NotNull
    public final NavigationHolder first;

    @NotNull
    public final Notifier second;

    @NotNull
    public final ConfigSource third;

    /**
     * Groups three services passed together; all three must be non-null.
     */
    public ServiceBundle(@NotNull NavigationHolder navigationHolder, @NotNull Notifier notifier, @NotNull ConfigSource configSource) {
        this.first = navigationHolder;
        this.second = notifier;
        this.third = configSource;
    }
}
