/*
 * The static initialiser sets zero to 0 and calls Constraints2.create(0, 0, 5) once, discarding
 * the result.
 */
package com;

public final class DefaultValues2 {

    public static final int zero;

    static {
        zero = 0;
        Constraints2.create(0, 0, 5);
    }
}
