/*
 * Field-less class that exposes one shared instance through INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultResultHolder {
    @NotNull
    public static final DefaultResultHolder INSTANCE = new DefaultResultHolder();
}
