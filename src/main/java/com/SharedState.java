/*
 * Holds one static, mutable Media3 EventLogger reference for the program to share; it is null
 * until assigned.
 */
package com;

import androidx.media3.exoplayer.util.EventLogger;

public final class SharedState {
    public static EventLogger logger;
}
