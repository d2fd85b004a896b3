/*
 * Resolves a typed value for a model key. DEFAULTS exposes a shared holder whose DEFAULT_BUILDER
 * is ValueBuilder.DEFAULT.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ValueResolver {

    @NotNull
    Defaults DEFAULTS = Defaults.INSTANCE;

    <T> T resolve(@NotNull ModelKey<T> modelKey);

    final class Defaults {
        public static final Defaults INSTANCE = new Defaults();

        @NotNull
        public static final ValueBuilder DEFAULT_BUILDER = ValueBuilder.DEFAULT;
    }
}
