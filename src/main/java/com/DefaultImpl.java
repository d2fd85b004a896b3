package com;

import org.jetbrains.annotations.NotNull;

/**
 * ScreenEvent3 without state, shared through INSTANCE.
 */
public final class DefaultImpl implements ScreenEvent3 {
    @NotNull
    public static final DefaultImpl INSTANCE = new DefaultImpl();
}
