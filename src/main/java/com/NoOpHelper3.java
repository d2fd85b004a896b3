/*
 * Offers a static method that takes no input and does nothing.
 */
package com;

public final class NoOpHelper3 {
    public static void doNothing() {
    }
}
