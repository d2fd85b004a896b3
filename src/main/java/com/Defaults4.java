/*
 * Exposes a constant zero default, assigned in a static initializer.
 */
package com;

public final class Defaults4 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new Defaults4();
    }
}
