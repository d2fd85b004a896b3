/*
 * Stateless ScreenEvent2 singleton whose only instance is built when the class loads.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class INSTANCE_HOLDER implements ScreenEvent2 {
    @NotNull
    public static final INSTANCE_HOLDER INSTANCE;

    static {
        INSTANCE = new INSTANCE_HOLDER();
    }
}
