/*
 * Holds one static method that does nothing when called.
 */
package com;

public final class NoOpHelper {
    public static void noop() {
    }
}
