/*
 * Provides one shared Result2 instance, created when the class loads.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultPolicy6 implements Result2 {

    @NotNull
    public static final DefaultPolicy6 INSTANCE;

    static {
        INSTANCE = new DefaultPolicy6();
    }
}
