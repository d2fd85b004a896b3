/*
 * Holds one static entry point, preload, whose body is empty.
 */
package com;

public final class Preloader {
    public static void preload() {}
}
