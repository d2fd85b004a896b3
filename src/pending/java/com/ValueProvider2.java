/*
 * Singleton that exposes ValueSource.current() as an instance method returning the current integer
 * value.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ValueProvider2 {
    @NotNull
    public static final ValueProvider2 INSTANCE = new ValueProvider2();

    public final int currentValue() {
        return ValueSource.current();
    }
}
