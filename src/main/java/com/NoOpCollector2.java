/*
 * Provides one shared, stateless PasswordCheckResult instance, created once when the class loads.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpCollector2 implements PasswordCheckResult {
    @NotNull
    public static final NoOpCollector2 INSTANCE;

    static {
        INSTANCE = new NoOpCollector2();
    }
}
