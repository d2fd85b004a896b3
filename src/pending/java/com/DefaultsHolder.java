/*
 * Holds two shared defaults built once when the class loads: a CachedValue backed by a
 * DefaultFactory and a single DefaultValues instance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultsHolder {
    @NotNull
    public static final CachedValue local;
    @NotNull
    public static final DefaultValues defaults;

    static {
        DefaultFactory factory = new DefaultFactory(5);
        local = new CachedValue<>(factory);
        defaults = new DefaultValues();
    }
}
