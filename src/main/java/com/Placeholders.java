/*
 * Holds one static method that takes no arguments and does nothing.
 */
package com;

public final class Placeholders {
    public static void noop() {}
}
