package com;

/**
 * Holds one static logger field.
 */
public final class SharedState {
    public static EventLogger logger;
}
