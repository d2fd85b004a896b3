/*
 * Stateless ConfigProvider exposed as one shared instance through INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultHolder5 implements ConfigProvider {
    @NotNull
    public static final DefaultHolder5 INSTANCE = new DefaultHolder5();
}
