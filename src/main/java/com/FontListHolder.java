/*
 * Provides one shared instance, created eagerly when the class loads.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class FontListHolder {
    @NotNull
    public static final FontListHolder INSTANCE;

    static {
        INSTANCE = new FontListHolder();
    }
}
