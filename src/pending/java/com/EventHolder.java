/*
 * Holds one global, mutable EventProvider reference, which stays null until something assigns it.
 */
package com;

public final class EventHolder {
    public static EventProvider instance;
}
