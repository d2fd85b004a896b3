/*
 * Logs a debug tag once, when the class is first initialized.
 */
package com;

public final class ConstraintsConstants {
    public static final int initMarker;

    static {
        initMarker = 0;
        Logger2.debug("ConstraintTracker");
    }
}
