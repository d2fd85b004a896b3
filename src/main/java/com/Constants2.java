/*
 * Holds one float constant, set to 2 in a static initializer.
 */
package com;

public final class Constants2 {

    public static final float FACTOR;

    static {
        FACTOR = 2;
    }
}
