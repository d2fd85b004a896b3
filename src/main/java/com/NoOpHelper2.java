/*
 * Offers one static method that takes no input and does nothing.
 */
package com;

public final class NoOpHelper2 {
    public static void noOp() {
    }
}
