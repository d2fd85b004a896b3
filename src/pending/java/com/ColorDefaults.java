/*
 * Defines a zero constant, and loading the class also makes two factory calls whose results are
 * discarded.
 */
package com;

public final class ColorDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        SpanFactory.createColor(4284900966L);
        com.ComposeJava.paddingValues(0f, 0f);
    }
}
