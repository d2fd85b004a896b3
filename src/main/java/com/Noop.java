/*
 * Offers a static method that does nothing, usable wherever an empty action is needed.
 */
package com;

public final class Noop {
    public static void noop() {}
}
