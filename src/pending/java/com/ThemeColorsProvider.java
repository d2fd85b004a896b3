/*
 * Exposes one shared CachedValue, created at class load from a DefaultValueLambda given 4.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ThemeColorsProvider {
    @NotNull
    public static final CachedValue themeColors;

    static {
        DefaultValueLambda factory = new DefaultValueLambda(4);
        themeColors = new CachedValue<>(factory);
    }
}
